/*
 * Builds a privacy settings screen with a switch for the DIY setting, which is stored through
 * UserManager.config(), rows that open the user agreement and privacy pages in WebActivity, and
 * rows that route to account cancellation and user info export. The account-cancel and user-info
 * rows are shown only while UserManager reports a login. They are set when listeners are installed
 * and reset whenever a LoginEvent arrives. Each click handler runs in a MainScope coroutine that
 * sets its own local flag to block repeat clicks.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import android.view.View
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_main.databinding.ActivitySettingPrivacyBinding
import com.elnovik.mod_main.viewmodel.SettingPrivacyViewModel
import event.LoginEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.AppRouter
import user.UserManager

class SettingPrivacyActivity : BaseViewMvvmActivity<ActivitySettingPrivacyBinding, SettingPrivacyViewModel>() {
    override fun inflateBinding(): ActivitySettingPrivacyBinding = ActivitySettingPrivacyBinding.inflate(layoutInflater)

    override fun initView() {

    }

    override fun initListener() {
        // Each listener ignores further clicks for 600 ms after handling one
        var diySwitchSingleClick = false
        // Flips the view's selected state and the stored config together, so the two stay in step.
        // For example, selected true becomes false and calls setDiyEnabled(false).
        binding.ivDiySwitch.setOnClickListener {
            MainScope().launch {
                // MainScope dispatches on the main thread, so these flag reads and writes are
                // serialized. A second tap within 600 ms returns before toggling anything.
                if (diySwitchSingleClick) return@launch
                if (binding.ivDiySwitch.isSelected) {
                    binding.ivDiySwitch.isSelected = false
                    UserManager.config().setDiyEnabled(false)
                } else {
                    binding.ivDiySwitch.isSelected = true
                    UserManager.config().setDiyEnabled(true)
                }
                diySwitchSingleClick = true
                delay(600)
                diySwitchSingleClick = false
            }
        }
        // Account-only rows are hidden when logged out, so cancel and export can't be opened
        // without a session.
        if (UserManager.isLogin()) {
            binding.flDestroyAccount.visibility = View.VISIBLE
            binding.flUserInfo.visibility = View.VISIBLE
        } else {
            binding.flDestroyAccount.visibility = View.GONE
            binding.flUserInfo.visibility = View.GONE
        }
        var agreementSingleClick = false
        binding.flUserAgreement.setOnClickListener {
            MainScope().launch {
                if (agreementSingleClick) return@launch
                AppRouter.build("/basic_module/WebActivity")
                    .withString("url", "https://api.sample-service.example/?s=V1.Agreement.User")
                    .navigation()
                agreementSingleClick = true
                delay(600)
                agreementSingleClick = false
            }
        }
        var privacySingleClick = false
        binding.flPrivacy.setOnClickListener {
            MainScope().launch {
                if (privacySingleClick) return@launch
                AppRouter.build("/basic_module/WebActivity")
                    .withString("url", "https://api.sample-service.example/?s=V1.Agreement.Privacy")
                    .navigation()
                privacySingleClick = true
                delay(600)
                privacySingleClick = false
            }
        }
        var accountCancelSingleClick = false
        binding.flDestroyAccount.setOnClickListener {
            MainScope().launch {
                if (accountCancelSingleClick) return@launch
                AppRouter.build("/basic_moduleAccountCancelActivity")
                    .navigation()
                accountCancelSingleClick = true
                delay(600)
                accountCancelSingleClick = false
            }
        }
        var exportUserInfoSingleClick = false
        binding.flUserInfo.setOnClickListener {
            MainScope().launch {
                if (exportUserInfoSingleClick) return@launch
                AppRouter.build("/basic_moduleExportUserinfoActivity")
                    .navigation()
                exportUserInfoSingleClick = true
                delay(600)
                exportUserInfoSingleClick = false
            }
        }
    }

    /**
     * Re-reads UserManager.isLogin() instead of using the event's fields, so both rows match
     * current login state after any login or logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginEvent) {
        if (!UserManager.isLogin()) {
            binding.flDestroyAccount.visibility = View.GONE
            binding.flUserInfo.visibility = View.GONE
        } else {
            binding.flDestroyAccount.visibility = View.VISIBLE
            binding.flUserInfo.visibility = View.VISIBLE
        }
    }


    override fun initData() {

    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("隐私设置")
        // Starts the switch from the persisted value, so the first tap toggles relative to what is
        // actually stored.
        val diyOpen = UserManager.config().isDiyEnabled()
        binding.ivDiySwitch.isSelected = diyOpen
        // Sets only the destroy-account row. The user-info row's visibility comes from
        // initListener and the login event handler.
        if (!UserManager.isLogin()) {
            binding.flDestroyAccount.visibility = View.GONE
        } else {
            binding.flDestroyAccount.visibility = View.VISIBLE
        }
    }

    /**
     * Always returns true for this screen.
     */
    override fun isLogEnabled(): Boolean {
        return true
    }

    /**
     * Adds no observers beyond those the base class registers.
     */
    override fun registerObservers() {
        super.registerObservers()
    }

}

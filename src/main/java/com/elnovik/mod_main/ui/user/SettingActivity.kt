/*
 * Settings screen that shows the cache size and offers logout, cache clearing, a privacy page and
 * a practice page. Each entry's click handler launches a main-thread coroutine and uses a local
 * flag to ignore repeat taps for 600 ms. Logout, whether confirmed in a dialog or triggered by an
 * AccountCancelEvent, clears login state, shows progress and calls the view model's createAccount.
 * When createAccountResult emits, the observer dismisses loading and closes the screen. EventBus
 * subscribers keep the logout button's visibility in step with login state.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import android.view.View
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.helper.ChannelHelper
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.databinding.ActivitySettingBinding
import com.elnovik.mod_main.viewmodel.SettingViewModel
import user.UserManager
import event.AccountCancelEvent
import event.LoginEvent
import event.LoginSuccessEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter
import nb.CacheManager
import util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置界面
 */
class SettingActivity : BaseViewMvvmActivity<ActivitySettingBinding, SettingViewModel>() {

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("设置中心")
        // The size label is read here and reread only after a confirmed cache clear.
        binding.tvCacheSize.text = CacheManager.size(this)
    }

    override fun initView() {

    }
    /**
     * Counts title taps for the activity's lifetime and resets only once the page opens.
     */
    var clickCount = 0
    override fun initListener() {
        // This sets the initial visibility; later changes come from onLoginStatusEvent.
        if (UserManager.isLoggedIn()) {
            binding.tvLogout.visibility = View.VISIBLE
        } else {
            binding.tvLogout.visibility = View.GONE
        }

        // Each handler captures its own flag. The check and the set run on the main thread before
        // the coroutine suspends at delay, so a second tap within 600 ms sees true and returns
        // early.
        var isLogoutClick = false
        binding.tvLogout.setOnClickListener {
            MainScope().launch {
                if (isLogoutClick) {
                    return@launch
                }
                showLogoutDialog()
                isLogoutClick = true
                delay(600)
                isLogoutClick = false
            }
        }

        var isClearClick = false
        binding.flClear.setOnClickListener {
            MainScope().launch {
                if (isClearClick) {
                    return@launch
                }
                showClearCacheDialog()
                isClearClick = true
                delay(600)
                isClearClick = false
            }
        }

        var isPrivacyClick = false
        binding.flYinsi.setOnClickListener {
            MainScope().launch {
                if (isPrivacyClick) {
                    return@launch
                }
                AppRouter.buildRequest("/basic_moduleSettingPrivacyActivity").navigation()
                isPrivacyClick = true
                delay(600)
                isPrivacyClick = false
            }
        }

        // 做题按钮点击事件
        var isSkillClick = false
        binding.flZuoti.setOnClickListener {
            MainScope().launch {
                if (isSkillClick) {
                    return@launch
                }
                // The subject comes from the repository for the current user_id, and skillType is
                // always 10.
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt(
                        "subject",
                        UserManager.repository.subjectFor(UserManager.user.user_id)
                    )
                    .withInt("skillType", 10)
                    .navigation()
                isSkillClick = true
                delay(600)
                isSkillClick = false
            }
        }
        // 连续点击标题超过20次进入用户信息页
        titleView?.setOnClickListener {
            clickCount += 1
            // The check is strictly greater than 20, so the 21st tap opens the page and sets the
            // count back to 0.
            if(clickCount>20){
                // Shows the current channel value as a toast before navigating.
                ToastUtil.d(ChannelHelper.channel)
                clickCount = 0
                AppRouter.buildRequest("/basic_moduleUserinfoActivity").navigation()
            }
        }
    }


    /**
     * 显示清除缓存弹窗
     */
    private fun showClearCacheDialog() {
        val dialog = CommonDialog()
        dialog.withContent("是否要清除缓存？")
            .setOnPositiveClickListener(object :CommonDialog.PositiveClickListener{
                override fun onClick() {
                    // Clears first, then rereads, so the label shows the size left after clearing.
                    CacheManager.clear(this@SettingActivity)
                    binding.tvCacheSize.text = CacheManager.size(this@SettingActivity)
                }
            })
        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }

    /**
     * 显示退出登录弹窗
     */
    private fun showLogoutDialog() {
        val dialog = CommonDialog()
        dialog.withContent("是否要退出登录？")
            .setOnPositiveClickListener(object :CommonDialog.PositiveClickListener{
                override fun onClick() {
                    logout()
                }
            })
        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }

    /**
     * 退出登录
     */
    fun logout() {
        // 清除所有用户数据
        UserManager.clearLoginState()
        // The progress indicator stays up until the createAccountResult observer dismisses it.
        showProgress()
        // Its result arrives through createAccountResult, which finishes this screen.
        viewModel.createAccount()
        // 通知所有监听者登录状态已更新
        UserManager.notifyLogout()
        // Subscribers receive a LoginSuccessEvent after the login state has been cleared.
        EventBusHelper.post(LoginSuccessEvent())
    }

    /**
     * MAIN thread mode lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginEvent) {
        if (UserManager.isLoggedIn()) {
            binding.tvLogout.visibility = View.VISIBLE
        } else {
            binding.tvLogout.visibility = View.GONE
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountCancelEvent(loginStatusEvent: AccountCancelEvent) {
        // An account cancel runs the same logout path without asking for confirmation.
        logout()
    }

    override fun initData() {

    }

    override fun inflateBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun isLogEnabled(): Boolean = true

    override fun registerObservers() {
        super.registerObservers()
        // Each emission dismisses loading and finishes the activity, whatever the value.
        viewModel.createAccountResult.observe(this){
            dismissLoading()
            finish()
        }
    }
}

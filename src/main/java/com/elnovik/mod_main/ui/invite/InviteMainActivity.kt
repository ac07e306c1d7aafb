/*
 * Shows the invite page, with a Q&A list, a rule dialog and a share action that requires the user
 * to be logged in and to have a bound phone. initData loads the invite info, and onResume and
 * RefreshEvent reload the share info. A click on the rule or share view uses the cached value if
 * it has one; otherwise it asks the view model to fetch it. The observers in registerObservers
 * store each result and act on it only when the matching ready flag in the view model is true.
 * startLogin gets a phone token, or lets the user pick WeChat or verify-code login, and hands the
 * result to LoginViewModel.
 */
package com.elnovik.mod_main.ui.invite

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.LoginOptionListener
import app.auth.TokenCallback
import app.bean.TextContent
import app.bean.UserAuditInfo
import com.elnovik.lib_login.LoginUtils
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.base.showToast
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.adapter.InviteQaAdapter
import com.elnovik.mod_main.databinding.ActivityInviteMainBinding
import com.elnovik.mod_main.viewmodel.InviteMainViewModel
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.widget.dialog.InviteRuleDialog
import event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.AppRouter
import kc.LoginListener
import kc.LoginHelper
import kc.LoginPlatform
import kc.WechatUser
import util.ToastUtil
import user.UserManager

class InviteMainActivity : BaseViewMvvmActivity<ActivityInviteMainBinding, InviteMainViewModel>() {


    /**
     * Created in initRecyclerView, which onCreate2 calls; the Q&A observer uses a null-safe call,
     * so a list emitted before then is dropped.
     */
    private var qaAdapter: InviteQaAdapter? = null
    /**
     * Last rule from inviteRuleLiveData; while null, a rule click fetches the rule instead of
     * opening the dialog.
     */
    private var inviteRule: TextContent? = null
    /**
     * Assigned in initView; startLogin's callbacks use it, so calling startLogin earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginViewModel: LoginViewModel

    /**
     * Set only by the shareInfoLiveData observer; while null, a share click fetches the share info
     * instead of sharing.
     */
    var inviteShareInfo: UserAuditInfo? = null
    override fun inflateBinding(): ActivityInviteMainBinding {
        return ActivityInviteMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun initListener() {
        // Login is checked before phone binding; a failed check shows a toast, starts its flow and
        // returns.
        binding.ivInvite.click(delay = 600L) {
            if (!UserManager.isLoggedIn()) {
                showToast("您当前还未登录，请先登录后再参与活动哦。")
                startLogin()
                return@click
            }
            if (!UserManager.isPhoneBound()) {
                showToast("您当前还未绑定手机号，请先绑定后再参与活动哦。")
                showBindPhone()
                return@click
            }

        }

        binding.tvInviteRule.click(delay = 600L) {
            if (inviteRule == null) {
                // The click path passes true and initData passes false; the observer opens the
                // dialog only while inviteRuleReady is true.
                viewModel.fetchInviteInfo(true, 1)
            }else{
                showInviteRule(inviteRule!!.content)
            }
        }

        binding.ivXiaoqi.click(delay = 600L) {
            if (!UserManager.isLoggedIn()) {
                showToast("您当前还未登录，请先登录后再参与活动哦。")
                startLogin()
                return@click
            }
            if (!UserManager.isPhoneBound()) {
                showToast("您当前还未绑定手机号，请先绑定后再参与活动哦。")
                showBindPhone()
                return@click
            }
            if (inviteShareInfo == null) {
                viewModel.fetchShareInfo(true)
            }else{
                shareInviteInfo(inviteShareInfo!!)
            }
        }
    }

    fun showBindPhone() {
    }

    private fun onBindPhoneDismissed() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the login or binding screens, so the
        // cached share info is refreshed.
        viewModel.fetchShareInfo(false)
    }

    private fun initRecyclerView() {
        qaAdapter = InviteQaAdapter()
        binding.recyclerView.apply {
            adapter = qaAdapter
            layoutManager = LinearLayoutManager(this.context)
        }
    }

    override fun isLogEnabled(): Boolean {
        return true
    }

    fun startLogin(){
        // A token is forwarded to oneClickLogin; a failure shows its message as a toast.
        LoginUtils().initPhoneAuth(this, object : TokenCallback {
            override fun onTokenSuccess(token: String) {
                loginViewModel.oneClickLogin(token)
            }

            override fun onTokenFailed(errorMessage: String) {
                ToastUtil.show(errorMessage)
            }

            override fun onComplete() {
            }

            override fun onCancel() {
            }
        }, object : LoginOptionListener {
            override fun onOptionSelected(option: Int) {
                // Option 0 logs in through WeChat, option 1 routes to the verify-code screen, and
                // any other value does nothing.
                when (option) {
                    0 -> {
                        val helper = LoginHelper(this@InviteMainActivity)

                        helper.login(LoginPlatform.Wechat, object :
                            LoginListener {
                            override fun onSuccess(user: WechatUser?) {
                                // A null WeChat user is ignored; otherwise only its id is passed,
                                // with two empty strings.
                                user?.let {
                                    loginViewModel.loginWithWechat("","",it.id)
                                }

                            }

                            override fun onFail() {

                            }

                            override fun onCancel() {

                            }
                        })

                    }

                    1 -> AppRouter.buildRequest("/basic_moduleVerifyCodeLoginActivity").navigation()
                    else-> {

                    }
                }
            }
        })
    }

    override fun initData() {
        // Source 1 is set before the first fetch, which is also called with 1.
        viewModel.setSource(1)
        viewModel.fetchInviteInfo(false, 1)
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("邀请有礼")
        initRecyclerView()
    }


    private fun shareInviteInfo(shareInfo: UserAuditInfo) {
    }

    override fun registerObservers() {
        super.registerObservers()
        viewModel.shareInfoLiveData.observe(this) {
            inviteShareInfo = it
            // Each emission replaces the cache, but sharing also depends on shareInfoReady, not
            // just on which call started the fetch.
            if (viewModel.shareInfoReady.value == true) {
                shareInviteInfo(inviteShareInfo!!)
            }
        }
        viewModel.qaListLiveData.observe(this) {
            qaAdapter?.setList(it)
        }

        viewModel.inviteRuleLiveData.observe(this) {
            inviteRule = it
            // Mirrors the share observer: the rule is stored on every emission and shown only
            // while the ready flag is true.
            if (viewModel.inviteRuleReady.value == true) {
                showInviteRule(inviteRule!!.content)
            }
        }
    }

    private fun showInviteRule(text: String) {
        val dialog = InviteRuleDialog()
        dialog.text = text
        DialogFragmentHelper.showInBaseActivity(dialog,this)
    }



    /**
     * Handled on the main thread; it reloads the share info with false, the same way as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cooperateSuccessEvent(refreshEvent: RefreshEvent) {
        viewModel.fetchShareInfo(false)
    }
}

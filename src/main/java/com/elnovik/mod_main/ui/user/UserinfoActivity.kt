/*
 * Shows the signed-in user's avatar, uid, nickname, WeChat binding and phone binding, all read
 * from UserManager.getUserInfo(). Tapping the WeChat or phone row opens one of three dialogs,
 * chosen by which bindings exist. A binding is only offered for removal while the other one is
 * also bound; otherwise a hint dialog asks the user to bind the other first. Edits go through the
 * view model, and the screen redraws when a LogoutEvent with refreshType 2 arrives.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivityUserinfoBinding
import com.elnovik.mod_main.viewmodel.UserinfoViewModel
import com.elnovik.mod_main.widget.dialog.LoginPhoneDialog
import com.elnovik.mod_main.widget.dialog.ModifyNicknameDialog
import com.elnovik.mod_main.widget.dialog.UnBindDialog
import user.UserManager
import event.LogoutEvent
import kc.LoginHelper
import kc.LoginListener
import kc.LoginPlatform
import kc.WechatUser
import app.image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人信息
 */
class UserinfoActivity : BaseViewMvvmActivity<ActivityUserinfoBinding, UserinfoViewModel>() {
    override fun inflateBinding(): ActivityUserinfoBinding {
        return ActivityUserinfoBinding.inflate(layoutInflater)
    }
    override fun isLogEnabled(): Boolean {
        return true
    }

    /**
     * Fills the views once here; later redraws come only from onLoginStatusEvent.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("个人信息")
        refreshUserInfo()
    }
    override fun initView() {

    }

    override fun initListener() {
        // An empty wx_openid starts WeChat login to bind it. If WeChat is bound but mobile is
        // empty, showBindDialog(0) explains that a phone must be bound first. If both are bound,
        // the unbind dialog opens for WeChat.
        binding.flWxBind.click(delay = 600L) {
            val userInfo = UserManager.getUserInfo()
            if (userInfo.wx_openid.isEmpty()) {
                LoginHelper(this@UserinfoActivity).login(LoginPlatform.Wechat, WechatLoginCallback(activity = this@UserinfoActivity))
            } else if (userInfo.mobile.isEmpty()) {
                showBindDialog(0)
            } else {
                // 解绑
                showUnBindDialog(0)
            }
        }
        // This mirrors the WeChat row: with no mobile the phone dialog opens, with a mobile but no
        // WeChat the hint dialog uses type 1, and with both bound the unbind dialog opens for the
        // phone.
        binding.flPhone.click(delay = 600L) {
            val userInfo = UserManager.getUserInfo()
            if (userInfo.mobile.isEmpty()) {
                // 绑定手机号
                showLoginPhoneDialog()
            } else if (userInfo.wx_openid.isEmpty()) {
                // 提示先绑定微信
                showBindDialog(1)
            } else {
                // 解绑手机号
                showUnBindDialog(1)
            }
        }
        binding.flNickname.click(delay = 600L) {
            showModifyNicknameDialog()
        }
    }

    /**
     * 提示先绑定的对话框
     */
    fun showBindDialog(type: Int) {
        // Only type 1 selects the phone-unbind texts; 0 or any other value selects the WeChat
        // ones.
        val tips = when (type) {
            1 -> {
                "解绑手机"
            }
            else -> {
                "解绑微信"
            }
        }
        val content = when (type) {
            1 -> {
                "您当前未绑定微信，为了确保您的账号安全，请您<font color='#3377ff'>先绑定微信</font>后再进行解绑手机操作哦～"
            }
            else -> {
                "您当前未绑定手机号，为了确保您的账号安全，请您<font color='#3377ff'>先绑定手机号</font>后再进行解绑微信操作哦～"
            }
        }
        val commonConfirmDialog = CommonDialog()
        commonConfirmDialog.enableSingleButton()
        commonConfirmDialog.withTips(tips)
        commonConfirmDialog.withContent(content)
        DialogFragmentHelper.showInBaseActivity(commonConfirmDialog, this)
    }

    /**
     * 手机号登录的对话框
     */
    private fun showLoginPhoneDialog() {
        val loginDialog = LoginPhoneDialog()
        loginDialog.bindMode = true
        DialogFragmentHelper.showInBaseActivity(loginDialog,this)
    }

    fun showModifyNicknameDialog() {
        val modifyNicknameDialog = ModifyNicknameDialog()
        // The confirmed nickname goes to viewModel.modifyNickName; tvNickname itself changes only
        // when refreshUserInfo runs.
        modifyNicknameDialog.confirmCallback = {
            viewModel.modifyNickName(it)
        }
        DialogFragmentHelper.showInBaseActivity(modifyNicknameDialog,this)
    }

    /**
     * 解绑的对话框
     * @param bindType 0 解绑微信 1 解绑手机号
     */
    fun showUnBindDialog(bindType: Int) {
        val unBindDialog = UnBindDialog()
        unBindDialog.bindType = bindType
        // The progress shown on success is not dismissed here, only on failure.
        unBindDialog.successCallback = {
            showProgress()
        }
        unBindDialog.failureCallback = {
            dismissLoading()
        }
        DialogFragmentHelper.showInBaseActivity(unBindDialog,this)
    }

    /**
     * Keeps the activity so the login result can reach its view model. A null user is ignored, and
     * cancel or failure does nothing.
     */
    private class WechatLoginCallback(private val activity: UserinfoActivity) : LoginListener {
        override fun onSuccess(user: WechatUser?) {
            user?.run {
                // The WeChat name, icon URL and id are passed in that order.
                activity.viewModel.bindWx(
                    this.name,
                    this.iconUrl,
                    this.id,
                )
            }
        }
        override fun onCancel() {
        }

        override fun onFail() {
        }
    }

    override fun initData() {
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo() {
        val userInfo = UserManager.getUserInfo()
        // avatar_default is passed for both drawable arguments.
        ImageLoader.loadUrlPlaceholder(
            binding.ivAvatar,
            userInfo.avatar,
            R.mipmap.avatar_default,
            R.mipmap.avatar_default
        )
        binding.tvUid.text = userInfo.uid
        binding.tvNickname.text = userInfo.nickname
        // An empty openid shows "未绑定" in colorSysRed; otherwise the WeChat nickname is shown in
        // colorThirdText61. The phone row below follows the same rule.
        if (userInfo.wx_openid.isEmpty()) {
            binding.tvWxCode.text = "未绑定"
            binding.tvWxCode.setTextColor(resources.getColor(R.color.colorSysRed))
        } else {
            binding.tvWxCode.text = userInfo.wx_nickname.toString()
            binding.tvWxCode.setTextColor(resources.getColor(R.color.colorThirdText61))
        }
        if (userInfo.mobile.isEmpty()) {
            binding.tvPhone.text = "未绑定"
            binding.tvPhone.setTextColor(resources.getColor(R.color.colorSysRed))
        } else {
            binding.tvPhone.text = userInfo.mobile.toString()
            binding.tvPhone.setTextColor(resources.getColor(R.color.colorThirdText61))
        }
    }

    /**
     * 监听 用户信息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(refreshEvent: LogoutEvent) {
        // Runs on the main thread, so views can be updated directly. Events with any refreshType
        // other than 2 are ignored here.
        if (refreshEvent.refreshType == 2) {
            refreshUserInfo()
        }
    }
}

package com.elnovik.mod_main.ui.vip

import kc.LoginListener as LoginCallback
import kc.WechatUser as LoginUser

class UserInfoCallback(private val activity: VipCenterActivity): LoginCallback {
    override fun onSuccess(user: LoginUser?) {
        // A null user is ignored, and no login starts if the view model is null.
        user?.let {
            activity.getLoginViewModel()?.loginWithWechat(it.name, it.iconUrl, it.id)
        }
    }
    override fun onCancel() {
    }
    override fun onFail() {
    }
}

/*
 * Passes a successful pick to the activity's loginViewModel.loginWithWechat with the name, an
 * empty string and the id; a null info, a cancel or a failure does nothing.
 */
package com.elnovik.mod_main.ui.user

import kc.WechatUser as UserInfo
import kc.LoginListener as UserPickListener

class UserPickCallback(private val activity: RefundActivity) : UserPickListener {

    override fun onSuccess(info: UserInfo?) {
        if (info != null) {
            activity.loginViewModel.loginWithWechat(info.name, "", info.id)
        }
    }

    override fun onCancel() {
    }

    override fun onFail() {
    }
}

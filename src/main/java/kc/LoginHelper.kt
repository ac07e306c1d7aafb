/*
 * Starts WeChat authorization through WechatSignIn. The three strings it reports (name, avatar,
 * openid) become a WechatUser passed to onSuccess, and the failure path calls the listener's
 * onFail.
 */
package kc

import android.content.Context
import wechat.WechatSignIn

/** 第三方登录平台 */
enum class LoginPlatform { Wechat }

/** 第三方登录得到的用户：昵称、头像、openid */
class WechatUser(val name: String, val iconUrl: String, val id: String)

/** 第三方登录回调 */
fun interface LoginListener {
    fun onSuccess(user: WechatUser?)
    /**
     * The defaults do nothing, so a lambda listener only has to handle onSuccess.
     */
    fun onCancel() {}
    fun onFail() {}
}

/**
 * 第三方登录（微信授权）：拿到微信用户时回调 onSuccess，未安装微信时回调 onFail
 */
class LoginHelper(private val context: Context?) {
    fun login(platform: LoginPlatform, listener: LoginListener) {
        WechatSignIn.authorize({ name, avatar, openid -> listener.onSuccess(WechatUser(name, avatar, openid)) }, listener::onFail)
    }

    fun loginWith(platform: LoginPlatform, listener: LoginListener) = login(platform, listener)
}

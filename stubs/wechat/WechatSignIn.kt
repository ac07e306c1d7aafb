/*
 * Stand-in for WeChat sign-in (the OpenSDK's SendAuth request to the WeChat app and WeChat's OAuth
 * user-info answer), which cannot be had here: there is no WeChat app on this device. The WeChat
 * user of this device is the Java system property "wechat.user", read at call time, as
 * "openid|nickname|avatar". With it set, sign-in answers that user; with none set, it fails as when
 * WeChat is not installed. Answers arrive on the main thread, as WeChat's callback does.
 */
package wechat

import android.os.Handler
import android.os.Looper

/** 微信授权登录替身：有设置的微信用户时答该用户（昵称、头像、openid），否则按未安装微信失败 */
object WechatSignIn {
    fun authorize(onUser: (nickname: String, avatar: String, openid: String) -> Unit, onNotInstalled: () -> Unit) {
        val parts = System.getProperty("wechat.user").orEmpty().split("|")
        Handler(Looper.getMainLooper()).post {
            if (parts[0].isEmpty()) onNotInstalled() else onUser(parts.getOrElse(1) { "" }, parts.getOrElse(2) { "" }, parts[0])
        }
    }
}

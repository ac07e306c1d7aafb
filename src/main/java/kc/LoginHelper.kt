package kc

import android.content.Context
import app.vip.PayHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** 第三方登录平台 */
enum class LoginPlatform { Wechat }

/** 第三方登录得到的用户：昵称、头像、openid */
class WechatUser(val name: String, val iconUrl: String, val id: String)

/** 第三方登录回调 */
interface LoginListener {
    fun onSuccess(user: WechatUser?)
    fun onCancel()
    fun onFail()
}

/**
 * 第三方登录（微信 OpenSDK）：未安装微信时回调 onFail，否则向微信发起授权请求
 */
class LoginHelper(private val context: Context?) {
    fun login(platform: LoginPlatform, listener: LoginListener) {
        val api = WXAPIFactory.createWXAPI(context, PayHelper.wxAppId, true)
        if (!api.isWXAppInstalled) return listener.onFail()
        api.registerApp(PayHelper.wxAppId)
        api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
    }
}

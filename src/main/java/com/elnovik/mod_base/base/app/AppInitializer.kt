package com.elnovik.mod_base.base.app

import ads.gromore.GroMoreAdPlugin
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import app.sdk.UmengHelper
import app.vip.PayHelper
import com.elnovik.mod_base.helper.ChannelHelper
import zaid.NanoHolder

/**
 * 三方 SDK 初始化：预初始化在应用启动时，其余在用户同意隐私协议之后
 */
object AppInitializer {
    /** 友盟 AppKey：清单 meta-data UMENG_APPKEY */
    private fun umengKey(app: Application): String? =
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData?.getString("UMENG_APPKEY")

    fun preInit(app: Application) = UmengHelper.preInit(app, umengKey(app), ChannelHelper.getChannel())

    fun initAnalytics(app: Application) = UmengHelper.init(app, umengKey(app), ChannelHelper.getChannel())

    fun initAdSdk(app: Application) {
        GroMoreAdPlugin.obtainInstance()?.init(app)
    }

    /** 微信分享平台（分享走微信 AppId） */
    fun initLibs(app: Application) = UmengHelper.configureWeixin(PayHelper.wxAppId, "")

    /** 拿到设备标识（OAID）之后：读取广告 SDK 的设备指纹 */
    fun startSdk(app: Application, activity: Activity) {
        NanoHolder.loadNanoInfo()
    }
}

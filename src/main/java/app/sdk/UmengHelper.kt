/*
 * Wraps Umeng setup and device identifiers. preInit and init configure UMConfigure and logging,
 * printing exceptions instead of throwing them. configureWeixin registers the WeChat credentials.
 * fetchOaid reports the OAID through a callback, and asks for it only once UMConfigure reports
 * that it is initialized.
 */
package app.sdk

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

object UmengHelper {
    val instance get() = this

    fun init(context: Context?, appKey: String?, channel: String?, debuggable: Boolean = false) {
        try {
            UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
            UMConfigure.setLogEnabled(debuggable)
            // Only init turns on automatic page collection; preInit leaves it as it was.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun preInit(context: Context?, appKey: String?, channel: String?, debuggable: Boolean = false) {
        try {
            UMConfigure.preInit(context, appKey, channel)
            UMConfigure.setLogEnabled(debuggable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun configureWeixin(wechatAppKey: String, wechatAppSecret: String) {
        val imWeChatKey = wechatAppKey
        val imWeChatSecret = wechatAppSecret
        PlatformConfig.setWeixin(imWeChatKey, imWeChatSecret)
        PlatformConfig.setWXFileProvider("com.elnovik.drivingtesthall.fileprovider")
    }

    fun getUmidString(context: Context): String {
        // A null UMID becomes an empty string, so callers never receive null.
        return UMConfigure.getUMIDString(context) ?: ""
    }

    fun fetchOaid(context: Context, callback: ((String) -> Unit)? = null) {
        // Before initialization, the callback receives the literal "error" instead of an
        // identifier, and getOaid is never called.
        if (!UMConfigure.isInit) {
            callback?.invoke("error")
            return
        }
        UMConfigure.getOaid(context) { oaid ->
            notifyResult(callback, oaid)
        }
    }

    /**
     * A null OAID is reported as an empty string; if the callback itself is null, both branches do
     * nothing.
     */
    private fun notifyResult(callback: ((String) -> Unit)?, oaid: String?) {
        if (oaid != null) {
            callback?.invoke(oaid)
        } else {
            callback?.invoke("")
        }
    }
}

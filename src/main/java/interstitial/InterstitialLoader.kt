package interstitial

import android.app.Activity
import android.app.Application
import ads.InterstitialCallback
import ads.gromore.GroMoreAdPlugin

/**
 * 激励视频/插屏加载器链
 *
 * Each loader asks its own ad network with its own code id; when it has no ad (or no code id) the
 * loader linked by [c] tries next, and the last one reports the error to the caller.
 */
abstract class InterstitialLoader(protected val codeId: String?) {
    private var next: InterstitialLoader? = null

    /** 连上下一个加载器 */
    fun c(next: InterstitialLoader?) {
        this.next = next
    }

    /** 加载广告 */
    fun f(activity: Activity, callback: InterstitialCallback, application: Application, isTest: Boolean, isDebug: Boolean, appId: String) {
        val chained = object : InterstitialCallback {
            override fun onAdShow() = callback.onAdShow()
            override fun onReward() = callback.onReward()
            override fun onError(errorMessage: String) {
                val following = next
                if (following != null) following.f(activity, callback, application, isTest, isDebug, appId) else callback.onError(errorMessage)
            }
        }
        if (codeId.isNullOrEmpty()) chained.onError("广告位id为空") else load(activity, chained, application)
    }

    protected abstract fun load(activity: Activity, callback: InterstitialCallback, application: Application)
}

/** 穿山甲激励视频 */
class CsjInterstitialLoader(codeId: String?) : InterstitialLoader(codeId) {
    override fun load(activity: Activity, callback: InterstitialCallback, application: Application) =
        GroMoreAdPlugin.obtainInstance()!!.loadRewardVideoAd(activity, codeId!!, callback, application)
}

/** 优量汇：优量汇广告 SDK 不在本应用中，没有广告 */
class YlhInterstitialLoader(codeId: String?) : InterstitialLoader(codeId) {
    override fun load(activity: Activity, callback: InterstitialCallback, application: Application) =
        callback.onError("no ad")
}

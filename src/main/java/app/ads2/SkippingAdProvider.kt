package app.ads2

import android.app.Activity
import android.widget.FrameLayout

import ads.AdCallback

/**
 * 跳过请求，只调用下一个请求
 *
 * 或者只是占位
 */
class SkippingAdProvider(adId: String?) : AdProvider(adId) {
    override fun loadAd(activity: Activity, adContainer: FrameLayout, callback: AdCallback, isCheck: Boolean, isCheckCache:Boolean, appId: String) {
        val width = util.ScreenUtils.getDensityWidth()
        val height = util.ScreenUtils.getDensityHeight(activity)
        // With or without an id, no load is attempted; the request passes to the next provider
        // when one is configured.
        if (nextProvider != null) {
            nextProvider!!.loadAd(activity, adContainer, callback, isCheck, isCheckCache, appId)
            return
        }
        callback.onError("广告位id位空")
    }
}

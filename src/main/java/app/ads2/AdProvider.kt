/*
 * Links ad providers into a chain: c sets the next link, with null ending the chain, and f starts
 * loading at this provider through loadAd, leaving any hand-off to nextProvider to the loadAd
 * implementation.
 */
package app.ads2

import android.app.Activity
import android.widget.FrameLayout
import ads.AdCallback

/**
 * 广告提供者链：[c] 连上下一个提供者，[f] 从本提供者开始加载
 */
abstract class AdProvider(val adId: String?) {
    var nextProvider: AdProvider? = null

    abstract fun loadAd(activity: Activity, adContainer: FrameLayout, callback: AdCallback, isCheck: Boolean, isCheckCache: Boolean, appId: String)

    fun c(next: AdProvider?) {
        nextProvider = next
    }

    fun f(activity: Activity, adContainer: FrameLayout, callback: AdCallback, isCheck: Boolean, isCheckCache: Boolean, appId: String) =
        loadAd(activity, adContainer, callback, isCheck, isCheckCache, appId)
}

package splash

import android.app.Activity
import android.widget.FrameLayout
import ads.AdCallback
import ads.SplashCallback
import ads.gromore.GroMoreAdPlugin

/**
 * 开屏广告加载器链
 *
 * Each loader asks its own ad network with its own code id; when it has no ad (or no code id) the
 * loader linked by [c] tries next, and the last one reports the error to the caller.
 */
abstract class SplashLoader(protected val codeId: String?) {
    private var next: SplashLoader? = null

    /** 连上下一个加载器 */
    fun c(next: SplashLoader?) {
        this.next = next
    }

    /** 加载开屏广告 */
    fun f(activity: Activity, container: FrameLayout, callback: SplashCallback, width: Int, height: Int) {
        val chained = object : SplashCallback {
            override fun onAdClick() = callback.onAdClick()
            override fun onAdShow() = callback.onAdShow()
            override fun onAdDislike() = callback.onAdDislike()
            override fun onError(errorMessage: String) {
                val following = next
                if (following != null) following.f(activity, container, callback, width, height) else callback.onError(errorMessage)
            }
        }
        if (codeId.isNullOrEmpty()) chained.onError("广告位id为空") else load(activity, container, chained, width, height)
    }

    protected abstract fun load(activity: Activity, container: FrameLayout, callback: SplashCallback, width: Int, height: Int)
}

/** GroMore（穿山甲）开屏 */
class GromoreSplashLoader(codeId: String?) : SplashLoader(codeId) {
    override fun load(activity: Activity, container: FrameLayout, callback: SplashCallback, width: Int, height: Int) {
        GroMoreAdPlugin.obtainInstance()!!.loadSplashAd(codeId!!, activity, container, width, height, object : AdCallback {
            override fun onAdShow() = callback.onAdShow()
            override fun onAdClick() = callback.onAdClick()
            override fun onError(errorMessage: String) = callback.onError(errorMessage)
        }, false, true, "")
    }
}

/** 快手开屏：快手广告 SDK 不在本应用中，没有广告 */
class KsSplashLoader(codeId: String?) : SplashLoader(codeId) {
    override fun load(activity: Activity, container: FrameLayout, callback: SplashCallback, width: Int, height: Int) =
        callback.onError("no ad")
}

/** 优量汇开屏：优量汇广告 SDK 不在本应用中，没有广告 */
class YlhSplashLoader(codeId: String?) : SplashLoader(codeId) {
    /** 请求超时（毫秒）：没有 SDK 可等 */
    fun h(timeout: Int) {}

    override fun load(activity: Activity, container: FrameLayout, callback: SplashCallback, width: Int, height: Int) =
        callback.onError("no ad")
}

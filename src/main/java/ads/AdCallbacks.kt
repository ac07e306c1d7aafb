package ads

/**
 * 广告回调（开屏、横幅）
 *
 * The SDK side reports clicks and closes as onAdClick/onAdClose, the provider chain forwards them as
 * onAdClicked/onAdClosed, and the splash screen waits for onAdComplete: each name hands on to the next.
 */
interface AdCallback {
    fun onAdReady() {}
    fun onAdShow()
    fun onAdClick() = onAdClicked()
    fun onAdClicked() {}
    fun onAdClose() = onAdClosed()
    fun onAdClosed() = onAdComplete()
    fun onAdComplete() {}
    fun onError(errorMessage: String)
}

/**
 * 开屏/横幅加载器回调
 */
interface SplashCallback {
    fun onAdClick()
    fun onAdShow()
    fun onError(errorMessage: String)
    fun onAdDislike()
}

/**
 * 激励视频/插屏加载器回调
 */
interface InterstitialCallback {
    fun onError(errorMessage: String)
    fun onAdShow()
    fun onReward()
}

/**
 * 广告事件回调（AdAdapter 的父类型）
 */
interface AdInfo {
    fun onAdShow()
    fun onAdEvent()
    fun onError(errorMessage: String)
}

/*
 * Loads a splash ad through a mediation plugin, sized to the screen, and falls back along the
 * provider chain. An empty id passes the request straight to nextProvider, and a load error
 * reported to the wrapping callback does the same. Only when no next provider exists does the
 * caller's callback receive the error.
 */
package app.ads2

import android.app.Activity
import android.widget.FrameLayout

import ads.AdCallback
import ads.gromore.GroMoreAdPlugin

class MediatedAdProvider(adId: String?) : AdProvider(adId) {


    override fun loadAd(activity: Activity, adContainer: FrameLayout, callback: AdCallback, isCheck: Boolean, isCheckCache:Boolean, appId: String) {
        val width = util.ScreenUtils.getDensityWidth().toInt()
        val height = util.ScreenUtils.getDensityHeight(activity).toInt()
        if (adId.isNullOrEmpty()) {
            if (nextProvider != null) {
                nextProvider!!.loadAd(activity, adContainer, callback, isCheck, isCheckCache, appId)
                return
            }
            callback.onError("广告为id为空")
            return
        }

        val adPlugin = GroMoreAdPlugin.obtainInstance()

        // If obtainInstance returns null, no load starts and no callback fires.
        adPlugin?.loadSplashAd(adId, activity, adContainer, width, height, FallbackAdCallback(callback, this, activity, adContainer, isCheck, isCheckCache, appId), isCheck, isCheckCache, appId)
    }


    /**
     * 广告回调包装类
     */
    private class FallbackAdCallback(
        private val callback: AdCallback,
        private val provider: MediatedAdProvider,
        private val activity: Activity,
        private val adContainer: FrameLayout,
        private val isCheck: Boolean,
        private val isCheckCache: Boolean,
        private val appId: String,
    ) : AdCallback {
        override fun onAdClosed() = callback.onAdClosed()

        override fun onAdClicked() = callback.onAdClicked()

        override fun onAdShow() = callback.onAdShow()

        override fun onError(errorMessage: String) {
            if (provider.nextProvider != null) {

                // The next provider gets the caller's original callback rather than this wrapper,
                // so any error it hits is handled by its own chaining.
                provider.nextProvider!!.loadAd(activity, adContainer, callback, isCheck, isCheckCache, appId)
            } else {

                callback.onError(errorMessage)
            }
        }
    }

}

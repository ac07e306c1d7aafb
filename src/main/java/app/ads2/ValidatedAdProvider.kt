/*
 * Handles a null or empty ad id by passing the request to nextProvider when one is set, otherwise
 * reporting an error to the callback; with a non-empty id the method returns without calling the
 * callback.
 */
package app.ads2

import android.app.Activity
import android.widget.FrameLayout

import ads.AdCallback

class ValidatedAdProvider(adId: String?) : AdProvider(adId) {
    override fun loadAd(activity: Activity, adContainer: FrameLayout, callback: AdCallback, isCheck: Boolean, isCheckCache:Boolean, appId: String) {
        val width = util.ScreenUtils.getDensityWidth()
        val height = util.ScreenUtils.getDensityHeight(activity)
        if (adId.isNullOrEmpty()) {
            if (nextProvider != null) {
                nextProvider!!.loadAd(activity, adContainer, callback, isCheck, isCheckCache, appId)
                return
            }

            callback.onError("广告为id为空")
            return
        }
    }
}

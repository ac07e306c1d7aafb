package ads

import android.view.View

// Base class for ad adapters; the optional callbacks do nothing by default.
abstract class AdAdapter : AdInfo {
    /**
     * Subclasses must implement onAdLoad and onAdViewsReady; every other callback defaults to
     * doing nothing.
     */
    abstract fun onAdLoad()
    abstract fun onAdViewsReady(views: ArrayList<View>)
    open fun onViewVisibility(view: View, visible: Boolean) {}
    override fun onAdShow() {}
    open fun onAdLoaded() {}
    open fun onAdClose() {}
    /**
     * onTouchMove is not open, so subclasses cannot override it.
     */
    fun onTouchMove(view: View, x: Float, y: Float) {}
    override fun onAdEvent() {}
    override fun onError(errorMessage: String) {}
}

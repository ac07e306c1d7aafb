/*
 * The contract an ad SDK wrapper meets: initialization, splash, banner and rewarded ad loading
 * with sizes and callbacks, and onResume, onPause, destroyAd and release for the host to forward.
 * useLocation, showDirect, debug and appId are passed straight through to the implementation.
 */
package plugin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import ads.AdCallback
import ads.InterstitialCallback
import ads.SplashCallback

/**
 * 广告平台插件（GroMoreAdPlugin 实现）
 */
interface AdPlugin {
    fun init(context: Context)
    fun loadSplashAd(posId: String, activity: Activity, adContainer: FrameLayout, width: Int, height: Int, callBack: AdCallback, useLocation: Boolean, showDirect: Boolean, appId: String)
    fun showBannerAd(context: Activity, codeId: String, container: FrameLayout, callBack: SplashCallback, width: Int, height: Int)
    fun loadRewardAd(activity: Activity, codeId: String, callBack: InterstitialCallback, application: Application, useLocation: Boolean, debug: Boolean, appId: String)
    fun onResume()
    fun onPause()
    fun destroyAd()
    fun release()
}

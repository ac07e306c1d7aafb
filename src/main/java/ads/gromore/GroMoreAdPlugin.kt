/*
 * Connects the TTAdSdk library to the AdPlugin interface for splash, banner express and reward
 * video ads. Each load method builds an AdSlot, creates a TTAdNative from the given activity, and
 * registers listeners that pass SDK events on to the caller's callback. Splash state lives in
 * fields: the ad that rendered and its two listeners, which are replaced on each loadSplashAd
 * call. destroyAd releases only that stored splash, so it has an effect only after a splash has
 * rendered. Banner and reward ads keep their state in locals that their listeners capture.
 */
package ads.gromore

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

import ads.AdCallback
import ads.InterstitialCallback
import ads.SplashCallback

import plugin.AdPlugin

import util.ScreenUtils

//GroMore广告
class GroMoreAdPlugin : AdPlugin {

    /**
     * The single shared plugin is created on first use. The outer null check skips the lock once
     * the instance exists. The inner check stops a second thread that was waiting on the lock from
     * building another instance.
     */
    companion object {
        private var instance: GroMoreAdPlugin? = null

        @JvmStatic
        fun obtainInstance(): GroMoreAdPlugin? {

            if (instance == null) {
                synchronized(GroMoreAdPlugin::class.java) {
                    if (instance == null) {
                        instance = GroMoreAdPlugin()
                    }
                }
            }

            return instance
        }
    }

    /**
     * Holds the last splash that reached onSplashRenderSuccess and stays null until then.
     * destroyAd reads it.
     */
    private var splashAd: CSJSplashAd? = null

    private var splashLoadListener: TTAdNative.CSJSplashAdListener? = null

    private var splashAdListener: CSJSplashAd.SplashAdListener? = null

    /**
     * Log tag, which can be replaced through setTag.
     */
    private var TAG: String = "GroMoreAdPlug"

    /**
     * Releases only the stored splash's mediation manager. If no splash has rendered, or the
     * manager is null, it does nothing.
     */
    override fun destroyAd() {

        if (splashAd != null && splashAd!!.mediationManager != null) {

            splashAd!!.mediationManager.destroy()

        }

    }

    /**
     * Lifecycle hooks that do nothing in this plugin.
     */
    override fun onResume() {


    }

    override fun onPause() {
    }

    override fun showBannerAd(context: Activity, codeId: String, container: FrameLayout, callBack: SplashCallback, width: Int, height: Int) {

    }


    /**
     * @Description 加载并显示开屏广告
     */

    override fun loadSplashAd(posId: String, activity: Activity, adContainer: FrameLayout, width: Int, height: Int, callBack: AdCallback, useLocation: Boolean, showDirect: Boolean, appId: String) {

        //选择具体的广告位id，进行广告加载。

        val adSlot =
            AdSlot.Builder()
                .setCodeId(posId)
                .setImageAcceptedSize(width, height)

                .build()

        // The TTAdNative is bound to the activity that will host the splash.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)

        // A successful load alone shows nothing. The view is added only in onSplashRenderSuccess,
        // once the ad has rendered.
        splashLoadListener = object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {

            }

            //此回调中返回的CSJSplashAd对象中包含了开屏广告的基本信息和view，需要放到指定的视图中进行展示
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {

                //将请求到的开屏广告实体进行保存。
                splashAd = csjSplashAd

                //设置开屏广告的交互监听器。
                csjSplashAd.setSplashAdListener(splashAdListener)
                //获取开屏广告视图对象。
                val splashView = csjSplashAd.splashView

                //将所有视图添加到开屏容器中。
                activity.runOnUiThread(Runnable {
                    // A View can have only one parent, and addView throws IllegalStateException if
                    // it already has one. The view is therefore detached first, and any earlier
                    // splash in the container is cleared.
                    removeFromParent(splashView)
                    adContainer.removeAllViews()
                    adContainer.addView(splashView)
                })
            }

            override fun onSplashLoadFail(p0: CSJAdError) {

                // Load and render failures both reach the caller as onError with the SDK's
                // message.
                callBack.onError(p0.msg)
            }

            override fun onSplashRenderFail(p0: CSJSplashAd, p1: CSJAdError) {

                callBack.onError(p1.msg)
            }

        }

        // This field is assigned after the load listener is built but before loadSplashAd runs.
        // onSplashRenderSuccess reads the field at callback time, so it attaches this listener and
        // not null.
        splashAdListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(p0: CSJSplashAd) {
                callBack.onAdShow()
            }

            //广告点击回调
            override fun onSplashAdClick(p0: CSJSplashAd) {
                callBack.onAdClick();
            }

            //广告展示结束回调
            override fun onSplashAdClose(p0: CSJSplashAd, closeType: Int) {
                callBack.onAdClose()

                // Closing the splash also finishes the activity that was passed in, so the screen
                // hosting the splash ends together with the ad.
                activity.finish()
            }

        }

        //加载开屏广告请求，请求结果回调到广告请求监听器中。
        adNative.loadSplashAd(adSlot, splashLoadListener, 3000)

    }


    /**
     * @Description 加载banner广告
     */
    fun loadBannerAd(context: Activity,codeId: String,mBannerContainer: FrameLayout,callBack:SplashCallback,width: Int, height: Int){

        // Only clicks and shows are passed on. Render success and failure are ignored, and the
        // view is added as soon as the ad loads.
        var expressViewInteractionListener: TTNativeExpressAd.ExpressAdInteractionListener?

        expressViewInteractionListener = object :  TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {

                callBack.onAdClick()

            }
            override fun onAdShow(view: View?, type: Int) {

                callBack.onAdShow()
            }
            override fun onRenderFail(view: View?, msg: String, code: Int) {
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {

            }

        }

        // The container is handed to the dislike callback so that a dislike can clear and hide
        // this banner.
        val dislikeCallback = DislikeCallback(mBannerContainer,this,callBack)

        //选择具体的广告位id，进行广告加载。

        val adSlot =
            AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)

                .setExpressViewAcceptedSize(ScreenUtils.pxToDp(context,ScreenUtils.getScreenWidth()),50f)

                .build()

        // The express width is the screen width put through ScreenUtils.pxToDp, and the height is
        // fixed at 50.
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(adSlot,object : TTAdNative.NativeExpressAdListener{

            override fun onError(code: Int, message : String) {

                callBack.onError(message)

            }
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {

                // Only the first ad in the list is used. An empty list is reported as the error
                // "empty list".
                if (ads.size > 0) {

                    val mTTAd =  ads[0]

                    mTTAd.setExpressInteractionListener(expressViewInteractionListener)

                    mTTAd.setDislikeCallback(context, dislikeCallback);

                    //上报dislike事件
                    mTTAd.uploadDislikeEvent("mediation_dislike_event")

                    val bannerView =  mTTAd.getExpressAdView()

                    //显示广告
                    if (bannerView!=null){
                        // The container is made visible again, because an earlier dislike may have
                        // set it to GONE.
                        mBannerContainer.visibility = View.VISIBLE
                        mBannerContainer.removeAllViews()
                        mBannerContainer.addView(bannerView)

                    }
                }else{
                    callBack.onError("empty list")
                }
            }
        })

    }

    override fun init(context: Context) {


    }

    override fun loadRewardAd(activity: Activity, codeId: String,callBack: InterstitialCallback,application: Application,useLocation: Boolean,debug: Boolean, appId: String) {

    }

    fun loadRewardVideoAd(activity: Activity,codeId: String,callBack: InterstitialCallback,application: Application){

        // These locals are captured by the listeners below. mTTAd records the ad already shown, so
        // the cached callback can tell whether this ad was already handled.
        var mTTAd: TTRewardVideoAd ?  =  null

        var rewardListener: TTRewardVideoAd.RewardAdInteractionListener?   =   null

        //创建激励广告请求参数AdSlot,具体参数含义参考文档

        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告代码位ID
            .setOrientation(TTAdConstant.VERTICAL)
            .setRewardName("功能使用")  //奖励的名称
            .setRewardAmount(1)  //奖励数量
            .build()

        var mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)


        // The listener's methods read mTTAd and rewardListener when they are called, not when the
        // object is created.
        val rewardVideoListener: TTAdNative.RewardVideoAdListener = object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message : String) {

                callBack.onError(message)

            }

            // The no-argument cached notice carries no ad and is ignored.
            override fun onRewardVideoCached() {

            }

            // This callback stores, wires and shows the ad only if the load callback below has not
            // already done so for the same ad.
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {

                if (mTTAd === ad) return

                mTTAd = ad

                mTTAd!!.setRewardAdInteractionListener(rewardListener)

                mTTAd!!.showRewardVideoAd(activity)

            }

            // Stores and shows the ad as soon as it loads. Because mTTAd now holds it, a later
            // onRewardVideoCached for the same object returns early instead of showing it a second
            // time.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {

                mTTAd = ad

                mTTAd!!.setRewardAdInteractionListener(rewardListener)

                mTTAd!!.showRewardVideoAd(activity)

            }
        }
        // Assigned before loadRewardVideoAd is called, so the load callbacks find this listener
        // rather than null when they attach it.
        rewardListener = object : TTRewardVideoAd.RewardAdInteractionListener{
            override fun onAdShow() {
                callBack.onAdShow()
            }

            override fun onAdVideoBarClick() {

            }

            override fun onAdClose() {
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
                // A playback error is reported as onError("video Error").
                callBack.onError("video Error")
            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, error: Int, errorMsg: String) {
            }

            override fun onSkippedVideo() {
            }

            // The caller is rewarded only when the reward arrives. onRewardVerify and the
            // arguments here are not checked.
            override fun onRewardArrived(rewardVerify: Boolean, rewardAmount: Int, extraInfo: Bundle) {

                callBack.onReward()

            }

        }

        /**
         * 加载广告
         */
        mTTAdNative.loadRewardVideoAd(adSlot, rewardVideoListener)


    }

    override fun release() {


    }

    /**
     * For a null view, or a view whose parent is not a ViewGroup, nothing happens.
     */
    fun removeFromParent(view: View?) {
        val parent = view?.parent
        if(parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    /**
     * Accessors for the log tag held in TAG.
     */
    fun getTag(): String {

        return this.TAG
    }

    fun setTag(s:String) {

        this.TAG = s
    }

    /**
     * A nested, not inner, class, so the plugin is passed in explicitly. When any dislike reason
     * is selected, the banner is removed, its container is hidden, and the caller gets
     * onAdDislike. The selected position, value and enforce flag are ignored, and cancel and show
     * do nothing.
     */
    class DislikeCallback(private val adContainer:FrameLayout,private val gromoreAdPlugin:GroMoreAdPlugin,private val callback : SplashCallback) : TTAdDislike.DislikeInteractionCallback {

        override fun onSelected(position: Int, value: String, enforce: Boolean) {

            adContainer.removeAllViews()
            adContainer.visibility = View.GONE
            callback.onAdDislike()


        }

        override fun onCancel() {

        }

        override fun onShow() {

        }

    }

}

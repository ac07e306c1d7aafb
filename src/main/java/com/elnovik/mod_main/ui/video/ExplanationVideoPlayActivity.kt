/*
 * Shows an explanation video with its HTML text for the JSON passed in videoResultJson. initData
 * parses that JSON into an ExplanationVideoBean, starts a Jzvd player in fullscreen with trial
 * settings from the bean, and renders the bean's graphic_explain HTML in a WebView. When
 * videoResultJson is empty, initData skips both. VIP taps from the player or ivVip open the VIP
 * center route with VipResource 12, and back closes the screen. Playback is released on every
 * pause and on destroy.
 */
package com.elnovik.mod_main.ui.video

import app.bean.ExplanationVideoBean
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import cn.jzvd.Jzvd
import com.therouter.TheRouter
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_main.databinding.ActivityExplanationVideoPlayLayoutBinding
import callback.BackClickListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter
import util.GsonHelper

class ExplanationVideoPlayActivity :
    BaseMvvmActivity<ActivityExplanationVideoPlayLayoutBinding, BaseViewModel>() {

    /**
     * inject asks TheRouter to fill this from the route extras.
     */
    @JvmField
    var videoResultJson: String = ""

    override fun inflateBinding(): ActivityExplanationVideoPlayLayoutBinding {
        return ActivityExplanationVideoPlayLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    fun PlayVideo(videoResult: ExplanationVideoBean) {
        // These Jzvd flags are static, so they apply to every player in the process: no Wi-Fi tip
        // dialog and no saved progress.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true
        Jzvd.SAVE_PROGRESS = false
        // The trial limit is turned off only when is_vip is 0; any other value leaves it on with
        // trysee_time.
        binding.videoPlayer.tryLimitDisabled = videoResult.is_vip == 0
        binding.videoPlayer.playType = 2
        binding.videoPlayer.trySeconds = videoResult.trysee_time
        binding.videoPlayer.setUp(videoResult.play_url, videoResult.title, 0)
        binding.videoPlayer.startVideo()
        binding.videoPlayer.gotoFullscreen()
    }

    override fun inject() {
        TheRouter.inject(this)
    }

    override fun initListener() {
        binding.videoPlayer.setOnBackClickListener(object :
            BackClickListener {
            override fun onVipOpenClick() {
                AppRouter.build("/basic_moduleVipCenterActivity").withInt("VipResource", 12).navigation()
            }

            override fun onBackClick() {
                finish()
            }
        })
        // Opens the same VIP page as onVipOpenClick, with repeat taps inside 600 ms ignored.
        binding.ivVip.setOnClickListener(
            DelayedClickListener(
                600
            )
        )
    }

    override fun onDestroy() {
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Releasing on pause means playback stops whenever the screen leaves the foreground, not
        // only when it is destroyed.
        Jzvd.releaseAllVideos()
    }

    // Ignores further clicks until the delay after a handled click has passed
    class DelayedClickListener(
        private val delayMillis: Long
    ) : View.OnClickListener {
        /**
         * The flag lives in one listener instance, so only clicks on the view that holds this
         * instance share the lock.
         */
        private var isSingleClick: Boolean = false

        override fun onClick(view: View?) {
            // The coroutine runs on the main dispatcher, so the check and the flag updates happen
            // in order on one thread. Example with 600 ms: a tap at 0 ms navigates, a tap at 300
            // ms returns early, and a tap at 700 ms navigates again.
            MainScope().launch {
                if (isSingleClick) return@launch
                AppRouter.build("/basic_moduleVipCenterActivity").withInt("VipResource", 12).navigation()
                isSingleClick = true
                delay(delayMillis)
                isSingleClick = false
            }
        }
    }

    override fun initData() {
        if (videoResultJson.isNotEmpty()) {
            val videoResult = GsonHelper.fromJson(videoResultJson, ExplanationVideoBean::class.java)
            PlayVideo(videoResult)
            loadHtml(videoResult.graphic_explain)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadHtml(data: String?) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.blockNetworkImage = false
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.domStorageEnabled = true
        // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets secure pages load plain HTTP
        // resources.
        binding.webView.settings.mixedContentMode = 0
        // A plain WebViewClient keeps link navigation inside this WebView.
        binding.webView.webViewClient = object : WebViewClient() {}
        binding.webView.settings.mixedContentMode = 0
        // The HTML is passed inline with an about:blank base, so relative links have no real
        // origin to resolve against.
        binding.webView.loadDataWithBaseURL(
            "about:blank",
            data,
            "text/html",
            "UTF-8",
            null
        )
    }
}

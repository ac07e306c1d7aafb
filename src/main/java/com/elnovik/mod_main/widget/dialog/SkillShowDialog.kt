/*
 * Shows a bottom-anchored dialog for one Question, with its media, a free-use tip and action
 * buttons that depend on VIP and ad state. Callers set skillInfo and the callbacks before the view
 * is created, because onViewCreated reads them once to build the screen. Media is a looping Jzvd
 * video when the URL ends in ".mp4", and an image otherwise. onDestroyView stops the countdown
 * timer and the video players. onDismiss runs dismissCallback for every dismissal path.
 */
package com.elnovik.mod_main.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.elnovik.mod_base.R
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_base.ktx.highlightKeywords
import com.elnovik.mod_main.databinding.DialogSkillShowBinding
import media.MediaSource
import user.UserManager
import player.VideoCacheHelper
import ad.AdManager
import app.bean3.Question
import util.ToastUtil
import app.image.ImageLoader
import java.util.Timer
import java.util.TimerTask

class SkillShowDialog : DialogFragment() {
    lateinit var mBinding : DialogSkillShowBinding
    @JvmField var skillInfo : Question? = null
    @JvmField var dismissCallback : (() -> Unit)? = null
    @JvmField var retestCallback : (() -> Unit)? = null
    @JvmField var openVipCallback : (() -> Unit)? = null
    /**
     * Holds the running countdown so a later countdown or view destruction can cancel it; null
     * when none is running.
     */
    private var countdownTimer : Timer? = null

    /**
     * These setters only store values; changing them after onViewCreated does not redraw the
     * dialog.
     */
    fun setSkillInfo(value: Question?) { skillInfo = value }
    fun setDismissCallback(value: () -> Unit) { dismissCallback = value }
    fun setResetCallback(value: () -> Unit) { retestCallback = value }
    fun setVipOpenCallback(value: () -> Unit) { openVipCallback = value }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so window width, height and gravity are applied in onStart
        // instead.
        mBinding = DialogSkillShowBinding.inflate(
            LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Invoked before the base dismissal, so it fires for the close buttons, the VIP buttons
        // and any other dismissal.
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // The timer and every Jzvd player are released here so the looping video and the timer
        // thread do not outlive the view.
        countdownTimer?.cancel()
        countdownTimer = null
        Jzvd.releaseAllVideos()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so it is sized here: full width,
        // content height, pinned to the bottom.
        dialog!!.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivClose.click(600L) {
            dismissAllowingStateLoss()
        }
        mBinding.tvClose.click(600L) {
            dismissAllowingStateLoss()
        }
        // With a null skillInfo, media and footer visibility keep their layout defaults, but the
        // buttons below are still wired.
        skillInfo?.let {
            // 关键词高亮
            val skillTxtHighlighted = it.skillTxt?.highlightKeywords(
                it.skillLight,
                true,
                "#FF4B3B",
                true
            )
            val pinyinHighlighted = it.skillTxt?.highlightKeywords(
                it.skillLight,
                true,
                "#212121",
                true
            )

            startCountdown(skillTxtHighlighted, pinyinHighlighted)

            // skillMedia wins when non-empty; for example, skillMedia "" and mediaContent "a.jpg"
            // give "a.jpg" and the image branch.
            val url = if (it.skillMedia.isNullOrEmpty()){
                it.mediaContent
            }else{
                it.skillMedia
            }

            if (!url.isNullOrEmpty()){
                mBinding.mediaLayout.visibility = View.VISIBLE
                // The suffix check is case-sensitive, so "clip.MP4" takes the image branch.
                if (url.endsWith(".mp4")){
                    mBinding.ivImage.visibility = View.GONE
                    mBinding.videoLayout.visibility = View.VISIBLE

                    val media =
                        MediaSource(url, "")
                    // The poster frame is loaded by Glide from the video URL itself.
                    Glide.with(mBinding.videoPlayer.context)
                        .load(url)
                        .into(mBinding.videoPlayer.posterImageView)
                    media.looping = true
                    mBinding.videoPlayer.setUp(
                        media,
                        Jzvd.SCREEN_NORMAL,
                        VideoCacheHelper::class.java
                    )
                    Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER)
                    mBinding.videoPlayer.startVideo()

                    mBinding.videoPlayer.setProgressListener { percent, current, total ->

                    }

                    // 拦截视频区域的触摸事件
                    mBinding.videoTouchArea.setOnTouchListener { v, event -> true }

                }else{
                    mBinding.ivImage.visibility = View.VISIBLE
                    mBinding.videoLayout.visibility = View.GONE
                    ImageLoader.loadUrlCached(mBinding.ivImage, url, 0, 0)
                }
            }else{
                mBinding.mediaLayout.visibility = View.GONE
            }

            // The free-use count from the user info is placed into the HTML as-is and shown in red
            // by Html.fromHtml.
            val surplusSkillCount = "剩余<font color='#FF4B3B'>"+UserManager.getUserInfo().skill_free_num+"</font>次体验机会，点击开通会员<font color='#FF4B3B'>无限次</font>使用技巧。"
            mBinding.tvTip.text = Html.fromHtml(surplusSkillCount)

            // There are three outcomes. VIP users get vipOpenLayout with tvClose and no tip.
            // Non-VIP users with the ad enabled get freeUseLayout. Other non-VIP users get
            // vipOpenLayout with ivVipOpen and no tvClose.
            if (UserManager.isVip()){
                mBinding.vipOpenLayout.visibility = View.VISIBLE
                mBinding.freeUseLayout.visibility = View.GONE

                mBinding.tvTip.visibility = View.GONE
                mBinding.ivVipOpen.visibility = View.GONE
                mBinding.tvClose.visibility = View.VISIBLE
            }else{
                mBinding.tvTip.visibility = View.VISIBLE
                val rewardVideoAdList = UserManager.getAppConfig().getAdList()

                if (AdManager.isAdEnabled(6, false, rewardVideoAdList)){
                    mBinding.freeUseLayout.visibility = View.VISIBLE
                    mBinding.vipOpenLayout.visibility = View.GONE
                }else{
                    mBinding.vipOpenLayout.visibility = View.VISIBLE
                    mBinding.freeUseLayout.visibility = View.GONE
                    mBinding.ivVipOpen.visibility = View.VISIBLE
                    mBinding.tvClose.visibility = View.GONE
                }
            }
        }
        // Retest does not dismiss the dialog; the callback decides what follows.
        mBinding.tvReset.click(600L) {
            retestCallback?.invoke()
        }
        mBinding.ivVipOpen.click(600L) {
            // The callback runs before dismissal starts, so it comes before dismissCallback.
            openVipCallback?.invoke()
            dismissAllowingStateLoss()
        }
        mBinding.tvRewardVideo.click(600L) {
            showRewardVideoAd()
        }
        mBinding.tvVipOpen2.click(600L) {
            openVipCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }


    /**
     * 倒计时
     */
    fun startCountdown(skillTxtHighlighted: SpannableString?, pinyinHighlighted: SpannableString?) {
        // 2700 * 45 = 121500 ticks, one every 500 ms starting at once. The captured counter
        // changes only on the timer thread.
        var time = 2700 * 45
        val timer = Timer()
        // Any earlier timer is cancelled first, so repeated calls leave just one countdown
        // running.
        countdownTimer?.cancel()
        countdownTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                // At zero the task cancels its own timer, so the counter never drops below zero.
                if (time == 0){
                    timer.cancel()
                    timer.purge()
                }else{
                    time--
                }
            }
        }, 0, 500)
    }
    private fun showRewardVideoAd() {
        ToastUtil.show("展示激励视频广告")
    }
}

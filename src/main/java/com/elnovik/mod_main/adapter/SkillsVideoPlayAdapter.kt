/*
 * Binds each skills video item to a looping player whose custom progress bar also works as a seek
 * control. convert builds a MediaSource from the item's play URL and sets up the JzvdStdDyProView
 * with VideoCacheHelper. It then wires data both ways: the player's onProgress pushes values into
 * the SeekBar, while drags on the bar update the time labels and, on release, seek the player. The
 * bar is treated as a 0–100 percentage in both directions. During a drag, every ancestor of the
 * player is told not to intercept touches, and this is undone when the drag ends.
 */
package com.elnovik.mod_main.adapter

import android.os.Build
import android.view.View
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import app.bean.SkillsVideoBean

import com.chad.library.adapter.base.module.LoadMoreModule
import cn.jzvd.Jzvd

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemSkillsVideoPlayLayoutBinding
import com.elnovik.mod_main.widget.video.JzvdStdDyProView

import media.MediaSource

import player.VideoCacheHelper

import util.DensityUtils
import util.DateFormatter

/**
 * 描述：技能视频适配器
 */
class SkillsVideoPlayAdapter : BaseQuickAdapter<SkillsVideoBean,
        BaseViewHolder>(R.layout.item_skills_video_play_layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SkillsVideoBean) {
        // A new binding is made on every bind, so every listener set below replaces the previous
        // one when a recycled holder shows another item.
        val bind = ItemSkillsVideoPlayLayoutBinding.bind(holder.itemView)
        val mediaSource = MediaSource(item.play_url, item.title)
        Glide.with(bind.videoPlayer.context).load(item.play_url).into(bind.videoPlayer.posterImageView);
        mediaSource.isLooping = true
        bind.videoPlayer.setUp(mediaSource, Jzvd.SCREEN_NORMAL, VideoCacheHelper::class.java)
        // The display type is a static Jzvd setting, so this call affects every player, not only
        // this item.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER)
        if (item.is_vip == 1) {
            bind.ivVipLogo.visibility = View.VISIBLE
        } else {
            bind.ivVipLogo.visibility = View.GONE
        }
        bind.tvTitle.text = item.title
        bind.videoPlayer.setChangeListener(object :
            JzvdStdDyProView.VideoChangeListener {
            override fun onProgress(progress: Int, position: Long, duration: Long) {
                // Feeds the player's progress value straight into the bar; position and duration
                // are unused here.
                bind.seekbar.progress = progress
            }

            override fun onPrepared() {

            }

            override fun onPlayingChanged(playing: Boolean) {
                // The play icon follows the player's state rather than the playing flag, so it
                // shows only while paused.
                if (bind.videoPlayer.state == Jzvd.STATE_PAUSE) {
                    bind.ivPlay.visibility = View.VISIBLE
                } else {
                    bind.ivPlay.visibility = View.GONE
                }
            }

            override fun onStopped() {

            }

            override fun onReset() {

            }

            override fun onStarted() {

            }

            override fun onCompletion() {

            }

        })

        bind.videoPlayer.setOnDoubleClickListener(object : JzvdStdDyProView.DoubleClickListener {
            override fun onDoubleClick() {

            }
        })
        bind.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                bind.videoPlayer.onProgressChanged(bind.seekbar, progress, true)
                // Duration is 0 until the player knows the media length, and the labels are
                // skipped until then. Example: duration 200000 and progress 25 give 200000 * 0.25
                // = 50000 for the current label.
                if (bind.videoPlayer.duration != 0L) {
                    val newPosition = bind.videoPlayer.duration * (progress / 100.0f)
                    val newPositionLong = newPosition.toLong()
                    bind.tvCurrent.text = DateFormatter.format(newPositionLong)
                    bind.tvTotal.text = DateFormatter.format(bind.videoPlayer.duration)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    // The bar-height setters exist only from API 29, so older devices keep the
                    // thin bar and the default thumb during a drag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        seekBar.maxHeight = DensityUtils.dp(11F)
                        seekBar.minHeight = DensityUtils.dp(11F)
                        seekBar.thumb = ContextCompat.getDrawable(context!!, R.drawable.video_thumb_pressed)
                    }
                }
                if (bind.layoutProgress.visibility != View.VISIBLE) {
                    bind.layoutProgress.visibility = View.VISIBLE
                }
                bind.videoPlayer.onStartTrackingTouch(bind.seekbar)
                // Walks the whole ancestor chain so that no scrolling container above the player
                // takes over the drag.
                var parent = bind.videoPlayer.parent
                // 禁止监听盖图父布局滑动事件
                while (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    parent = parent.getParent();
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        seekBar.maxHeight = DensityUtils.dp(3F)
                        seekBar.minHeight = DensityUtils.dp(3F)
                        seekBar.thumb = ContextCompat.getDrawable(context!!, R.drawable.video_thumb)
                    }
                }
                if (bind.layoutProgress.visibility != View.GONE) {
                    bind.layoutProgress.visibility = View.GONE
                }
                bind.videoPlayer.onStopTrackingTouch(bind.seekbar)
                var parent = bind.videoPlayer.parent
                // 允许监听盖图父布局滑动事件
                while (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                    parent = parent.getParent();
                }
                // Seeks only when the media is playing or paused; in other states the drag only
                // moves the bar. Example: progress 40 on duration 90000 gives 40 * 90000 / 100 =
                // 36000.
                if (bind.videoPlayer.state == Jzvd.STATE_PLAYING ||
                    bind.videoPlayer.state == Jzvd.STATE_PAUSE
                ) {
                    val newPosition = seekBar!!.progress * bind.videoPlayer.duration / 100.0f
                    bind.videoPlayer.seekToManulPosition = seekBar.progress
                    val newPositionLong = newPosition.toLong()
                    bind.videoPlayer.mediaInterface.seekTo(newPositionLong)
                }
            }
        })
    }
}

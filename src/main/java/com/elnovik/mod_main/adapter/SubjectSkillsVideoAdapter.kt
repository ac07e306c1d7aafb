/*
 * Lists a topic's videos as thumbnail cards with a VIP or free badge and a formatted length, and
 * reports taps with the whole bean through videoClickListener. The three setter methods all assign
 * that same field, and their JvmName annotations give each of them a distinct name on the JVM.
 */
package com.elnovik.mod_main.adapter

import android.view.View

import app.bean.SkillsVideoBean
import app.image.ImageLoader

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemSubjectSkillsVideoLayoutBinding

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import util.DateFormatter

/**
 * 描述：专题技能视频适配器
 */
class SubjectSkillsVideoAdapter : BaseQuickAdapter<SkillsVideoBean, BaseViewHolder>(R.layout.item_subject_skills_video_layout), LoadMoreModule {
    var videoClickListener: ((SkillsVideoBean) -> Unit)? = null

    @JvmName("clickListenerSetter")
    fun setClickListener(listener: (SkillsVideoBean) -> Unit) {
        videoClickListener = listener
    }

    @JvmName("videoClickListenerSetter")
    fun setVideoClickListener(listener: (SkillsVideoBean) -> Unit) {
        videoClickListener = listener
    }

    @JvmName("onVideoClickListenerSetter")
    fun setOnVideoClickListener(listener: (SkillsVideoBean) -> Unit) {
        videoClickListener = listener
    }
    override fun convert(holder: BaseViewHolder, item: SkillsVideoBean) {
        val bind = ItemSubjectSkillsVideoLayoutBinding.bind(holder.itemView)
        ImageLoader.loadUrlDefault(bind.ivThumb, item.coverpic_url)
        bind.tvTitle.text = item.title
        // Only an is_vip value equal to 1 gets the VIP badge; any other value shows the free
        // badge.
        if (item.is_vip == 1) {
            bind.ivVip.setImageResource(R.mipmap.ic_subject_video_vip)
        } else {
            bind.ivVip.setImageResource(R.mipmap.ic_subject_video_free)
        }
        // length_time is multiplied by 1000 as a Long before formatting; for example, 95 becomes
        // 95000.
        val duration = item.length_time * 1000.toLong()
        bind.tvTotal.text = DateFormatter.format(duration)
        // Taps are debounced per bind. The first tap invokes the listener with this item, and
        // further taps are ignored until the 600 ms delay in the main-thread coroutine clears the
        // flag.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            val isSingleClick = Ref.BooleanRef()
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClick.element) {
                        return@launch;
                    }
                    videoClickListener?.invoke(item)
                    isSingleClick.element = true;
                    delay(600);
                    isSingleClick.element = false;
                }
            }
        })
    }
}

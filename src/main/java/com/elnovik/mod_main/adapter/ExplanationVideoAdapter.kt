/*
 * Binds each ExplanationVideoBean to one row: cached cover, title, a VIP or trial badge, and the
 * length, whose seconds are multiplied by 1000 for the formatter. Row taps go to onItemClick with
 * the row's position. Repeat taps within 600 ms are dropped by a flag that each bind creates and
 * its click listener captures.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean.ExplanationVideoBean
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemExplanationVideoLayoutBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.DateFormatter

/**
 * 讲题视频列表
 */
class ExplanationVideoAdapter :
    BaseQuickAdapter<ExplanationVideoBean, BaseViewHolder>(R.layout.item_explanation_video_layout) {

    var onItemClick: ((position: Int) -> Unit)? = null

    /**
     * Renamed on the JVM so it does not clash with the setter Kotlin generates for the onItemClick
     * property, which has the same signature.
     */
    @JvmName("onItemClickSetter")
    fun setOnItemClick(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: ExplanationVideoBean) {
        val binding = ItemExplanationVideoLayoutBinding.bind(holder.itemView)
        ImageLoader.loadUrlCached(binding.ivThumb, item.coverpic_url)
        binding.tvTitle.text = item.title
        // vip状态
        val is_vip = item.is_vip
        // Holders are recycled, so the non-VIP branch must hide the badge, or a previous row's
        // badge would stay visible.
        if (is_vip == 1) {
            binding.ivVip.visibility = View.VISIBLE
            val is_trysee = item.is_trysee
            if (is_trysee == 1) {
                binding.ivVip.setImageResource(R.mipmap.ic_explanation_video_try)
            } else {
                binding.ivVip.setImageResource(R.mipmap.ic_explanation_video_vip)
            }
        } else {
            binding.ivVip.visibility = View.GONE
        }
        // 时间
        binding.tvDuration.text = DateFormatter.formatDuration(item.length_time.toLong() * 1000)
        // 600ms内忽略重复点击
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                // The position is read at tap time, so it is still correct after rows above are
                // added or removed.
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

}

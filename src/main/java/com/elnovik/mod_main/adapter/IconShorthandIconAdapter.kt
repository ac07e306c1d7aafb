/*
 * Shows icon shortcut rows with an image loaded from image_url and a title, supports load-more
 * paging, and reports taps by layout position to iconClickListener, ignoring repeats within 600
 * ms.
 */
package com.elnovik.mod_main.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import app.bean.IconShortIconBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemIconLayoutBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IconShorthandIconAdapter : BaseQuickAdapter<IconShortIconBean, BaseViewHolder>(R.layout.item_icon_layout), LoadMoreModule {

    var iconClickListener: ((position: Int) -> Unit)? = null

    /**
     * The JVM name keeps this function from clashing with the setter Kotlin generates for
     * iconClickListener, which has the same signature.
     */
    @JvmName("iconClickListenerSetter")
    fun setIconClickListener(listener: (position: Int) -> Unit) {
        iconClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: IconShortIconBean) {
        val dataBing = ItemIconLayoutBinding.bind(holder.itemView)
        Glide.with(context).load(item.image_url)
            .into(dataBing.ivIcon)
        dataBing.tvTitle.text = item.title
        // 600ms 内防重复点击
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // The position is taken at tap time, so it tracks the row's current place in the
                // list.
                iconClickListener?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }
}

/*
 * Draws home tabs from HomeTagBean, coloring the selected one green with its bottom bar shown and
 * the others gray without it, then forwards taps by position with a 600 ms guard against repeats.
 */
package com.elnovik.mod_main.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bean.HomeTagBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeTabAdapter : BaseQuickAdapter<HomeTagBean, BaseViewHolder>(R.layout.item_home_tab_layout) {

    var tabClickListener: ((position: Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: HomeTagBean) {
        val tvTab: TextView = holder.getView(R.id.tv_tab)
        val ivBg: View = holder.getView(R.id.bot_bg)
        tvTab.text = item.title
        // Bold and 18 sp are set on every bind, so a recycled row never keeps an earlier style.
        tvTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tvTab.textSize = 18f
        if (item.isSelect){
            tvTab.setTextColor(ContextCompat.getColor(context, com.elnovik.mod_base.R.color.green_01D380))
            ivBg.visibility = View.VISIBLE
        }else{
            tvTab.setTextColor(ContextCompat.getColor(context, com.elnovik.mod_base.R.color.gray_666666))
            tvTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            ivBg.visibility = View.GONE
        }
        // 600ms 内防重复点击
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // layoutPosition is read when the tap is handled, so the index reflects the row's
                // current place rather than its place at bind time.
                tabClickListener?.invoke(holder.layoutPosition)
                // Set right after invoking, so a tap handled on the main thread within the next
                // 600 ms finds it true and is dropped.
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }
}

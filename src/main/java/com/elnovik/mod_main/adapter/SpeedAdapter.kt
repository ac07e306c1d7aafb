/*
 * Lists playback speeds, colours the selected entry and reports taps by adapter position through
 * speedSelectListener, with a short lockout against repeated taps.
 */
package com.elnovik.mod_main.adapter

import android.view.View

import androidx.core.content.ContextCompat

import app.bean.SpeedBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

/**
 * 描述：速度选择集合
 */
class SpeedAdapter : BaseQuickAdapter<SpeedBean, BaseViewHolder>(R.layout.item_speed_layout) {
    var speedSelectListener: ((Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: SpeedBean) {
        holder.setText(R.id.tv_speed, item.speed.toString())
        // Selection state lives in the bean, so the caller must update isSelect and refresh the
        // list for the highlight colour to move.
        if (item.isSelect) {
            holder.setTextColor(R.id.tv_speed, ContextCompat.getColor(context, com.elnovik.mod_base.R.color.blue_004186))
        } else {
            holder.setTextColor(R.id.tv_speed, ContextCompat.getColor(context, R.color.white))
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            // Each bind creates a new listener with its own flag. The first tap reports the
            // position and blocks further taps on this row for 600 ms, after which the coroutine
            // clears the flag.
            val isSingleClick = Ref.BooleanRef()
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClick.element) {
                        return@launch;
                    }
                    speedSelectListener?.invoke(holder.layoutPosition)
                    isSingleClick.element = true;
                    delay(600);
                    isSingleClick.element = false;
                }
            }
        })
    }
}

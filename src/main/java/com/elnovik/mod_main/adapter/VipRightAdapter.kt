/*
 * Shows VIP perks as tiles with an icon, a name, an action label and a lock overlay. Taps pass the
 * tile's layout position to onVipRightSelected. The label is chosen from the item's name, and the
 * overlay's visibility follows item.isLock.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import app.bean.VipRightBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipRightAdapter : BaseQuickAdapter<VipRightBean, BaseViewHolder>(R.layout.item_vip_right) {


    var onVipRightSelected: ((Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: VipRightBean) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val shadowView = holder.getView<View>(R.id.view_lock_shadow)
        val ivLock = holder.getView<ImageView>(R.id.iv_lock)
        ivIcon.setImageResource(item.icon)
        val tvNotify = holder.getView<TextView>(R.id.tv_notify)
        // The name is matched against exact literal strings. Two specific names get their own
        // labels, and any other name, an empty one included, falls through to the default label.
        if (item.name == "科一科四不过包退") {
            tvNotify.text = "申请退款"
        } else if (item.name == "电子题库下载") {
            tvNotify.text = "点击下载"
        } else {
            tvNotify.text = "前往学习"
        }
        tvName.text = item.name
        // When isLock is true the shadow and the lock icon are hidden. When it is false, both are
        // shown.
        if (item.isLock) {
            shadowView.visibility = View.GONE
            ivLock.visibility = View.GONE
        } else {
            shadowView.visibility = View.VISIBLE
            ivLock.visibility = View.VISIBLE
        }
        // Ignores repeated clicks within 600 ms
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                // The flag is local to this bind. Because each launch runs on the main dispatcher,
                // a second tap within 600 ms sees true and returns.
                if (isSingleClick) return@launch
                onVipRightSelected?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }
}

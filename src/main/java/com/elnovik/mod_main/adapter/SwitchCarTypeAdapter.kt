/*
 * Binds each SwitchCarTypeBean to a row showing its icon, title, content and selected state, and
 * hands the tapped row's layout position to onCarTypeSelected. The adapter only mirrors
 * item.isSelected. To move the highlight, the host must update the beans and rebind them.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemSwitchCarTypeLayoutBinding
import app.bean2.SwitchCarTypeBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SwitchCarTypeAdapter : BaseQuickAdapter<SwitchCarTypeBean, BaseViewHolder>(R.layout.item_switch_car_type_layout) {
    /**
     * Receives the tapped row's layout position. When it is null, taps are still debounced but do
     * nothing.
     */
    var onCarTypeSelected: ((Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: SwitchCarTypeBean) {
        val binding = ItemSwitchCarTypeLayoutBinding.bind(holder.itemView)
        binding.carIcon.setImageResource(item.icon)
        binding.titleText.text = item.title
        binding.contentText.text = item.content
        binding.switchLayout.isSelected = item.isSelected
        if (item.isSelected) {
            binding.tagText.visibility = View.VISIBLE
        } else {
            binding.tagText.visibility = View.GONE
        }
        // Ignores repeated clicks within 600 ms
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                // The flag belongs to this bind and is captured by the listener. Each launch runs
                // on the main dispatcher, so a tap inside the 600 ms window sees true and returns.
                if (isSingleClick) return@launch
                onCarTypeSelected?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

}

/*
 * Shows each item's title and icon drawable in a row, where the items are VipPrivilegeBean under
 * the alias MineOptionBean. Row taps are reported as the row's position through onItemClick, which
 * callers can set directly or through setOnItemClick. A flag, checked inside a main-thread
 * coroutine, drops repeat taps for 600 ms.
 */
package com.elnovik.mod_main.adapter

import app.bean.VipPrivilegeBean as MineOptionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemMineOptionLayoutBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description： mine：option适配器
 */
class MineOptionAdapter : BaseQuickAdapter<MineOptionBean, BaseViewHolder>(R.layout.item_mine_option_layout) {
    @JvmField var onItemClick: ((position: Int) -> Unit)? = null
    fun setOnItemClick(block: (position: Int) -> Unit) { onItemClick = block }
    override fun convert(holder: BaseViewHolder, item: MineOptionBean) {
        val binding = ItemMineOptionLayoutBinding.bind(holder.itemView)
        binding.tvTitle.text = item.title
        binding.ivIcon.setImageResource(item.icon)

        var isSingleClick = false

        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (!isSingleClick) {
                    // layoutPosition is taken when tapped, so it reflects any insertions or
                    // removals made since the row was bound.
                    onItemClick?.invoke(holder.layoutPosition)
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }

        }
    }
}

/*
 * Binds each string to a row title and passes taps on the row and on its remove icon to caller-set
 * callbacks. Each tap is guarded by its own flag, so repeated taps are dropped while a 600 ms
 * coroutine on the main scope holds that flag.
 */
package com.elnovik.mod_main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemMobileRecordLayoutBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MobileRecordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mobile_record_layout) {

    var onItemClick:((position:Int)->Unit)? = null
    var onRemoveClick:((position:Int)->Unit)? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ItemMobileRecordLayoutBinding.bind(holder.itemView)
        binding.title.text = item

        // taps within 600 ms of the last handled one are ignored
        var isSingleClick = false
        binding.ivRemove.setOnClickListener {
            MainScope().launch {
                if (isSingleClick){
                    return@launch
                }
                // The position is read when the tap is handled rather than when the row was bound,
                // so it still points at the right row after earlier rows are removed.
                onRemoveClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }

        // This flag is separate from the remove icon's flag, so a recent tap on the icon does not
        // block a row tap.
        var isItemClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isItemClick){
                    return@launch
                }
                onItemClick?.invoke(holder.layoutPosition)
                isItemClick = true
                delay(600)
                isItemClick = false
            }
        }

    }

}

/*
 * Loads each string item as an image source into the row's icon view with Glide, binding the row
 * layout through view binding on every call.
 */
package com.elnovik.mod_main.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemItemIconLayoutBinding

class IconImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_item_icon_layout) {

    override fun convert(holder: BaseViewHolder, item: String) {

        val dataBing = ItemItemIconLayoutBinding.bind(holder.itemView)
        Glide.with(context).load(item).into(dataBing.ivIcon)

    }

}

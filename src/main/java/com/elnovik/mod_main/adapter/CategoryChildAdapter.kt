/*
 * Binds each CategoryNode to a grid cell showing its title and total_num. A tap is reported as the
 * holder's layout position through onItemClick, so the owner looks the node up itself.
 * CategoryListAdapter nests one of these in each row.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.TextView
import app.bean3.CategoryNode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R

class CategoryChildAdapter: BaseQuickAdapter<CategoryNode, CategoryChildAdapter.ClassifyChildViewHolder>(R.layout.item_classify_child) {

    var onItemClick: ((Int) -> Unit)? = null
    override fun convert(holder: ClassifyChildViewHolder, item: CategoryNode) {
        holder.titleView.text = item.title
        holder.numView.text = item.total_num.toString()
        holder.itemView.click {
            // The position is read when the tap happens, not at bind time, so it follows any later
            // shifts in the list; when onItemClick is null the tap does nothing.
            onItemClick?.invoke(holder.layoutPosition)
        }
    }

    inner class ClassifyChildViewHolder(itemView: View): BaseViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        val numView = itemView.findViewById<TextView>(R.id.tv_num)
    }
}

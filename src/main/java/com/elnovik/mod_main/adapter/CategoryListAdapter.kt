/*
 * Shows one titled row per top-level CategoryNode, and each row holds a two-column grid of the
 * child nodes from item.list. Every row holder owns its own CategoryChildAdapter. A tap in that
 * grid is mapped from its position back to the child node and passed up through onItemClick.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bean3.CategoryNode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_base.utils.decoration.GridItemDecoration
import com.elnovik.mod_main.R
import util.DensityUtils

class CategoryListAdapter: BaseQuickAdapter<CategoryNode, CategoryListAdapter.ClassifyViewHolder>(R.layout.item_classify_list) {

    @JvmField var onItemClick: ((CategoryNode) -> Unit)? = null
    fun setOnItemClick(block: (CategoryNode) -> Unit) { onItemClick = block }
    override fun convert(holder: ClassifyViewHolder, item: CategoryNode) {
        holder.titleView.text = item.title
        holder.childAdapter.setList(item.list)
    }

    inner class ClassifyViewHolder(itemView: View): BaseViewHolder(itemView) {

        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_list)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val childAdapter = CategoryChildAdapter()

        init {
            recyclerView.adapter = childAdapter
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
            // This guard keeps the 15dp spacing decoration from being added twice to the same
            // RecyclerView.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(GridItemDecoration(2, DensityUtils.dpToPx(15f), DensityUtils.dpToPx(15f)))
            }
            // Turns the child's position into its CategoryNode by reading the grid's own adapter,
            // not the outer list.
            childAdapter.onItemClick = {
                val node = childAdapter.getItem(it)
                onItemClick?.invoke(node)
            }
        }
    }
}

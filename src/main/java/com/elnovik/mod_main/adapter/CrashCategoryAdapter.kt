/*
 * Lists question sets as numbered rows that show a one-based index taken from the layout position,
 * plus the title and total_num. Taps are reported as that position through onItemClick.
 */
package com.elnovik.mod_main.adapter

import app.bean.QuestionSetBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R

/**
 * 速冲界面分类
 */
class CrashCategoryAdapter: BaseQuickAdapter<QuestionSetBean, BaseViewHolder>(R.layout.item_crash_category) {

    var onItemClick: ((Int) -> Unit)? = null
    /**
     * Gets its own JVM name so it does not clash with the setter Kotlin generates for onItemClick.
     */
    @JvmName("onItemClickSetter")
    fun setOnItemClick(block: (position: Int) -> Unit) { onItemClick = block }
    override fun convert(holder: BaseViewHolder, item: QuestionSetBean) {
        holder.setText(R.id.tv_index, (holder.layoutPosition + 1).toString())
        holder.setText(R.id.tv_name, "${item.title}  ${item.total_num}")
        holder.itemView.click {
            onItemClick?.invoke(holder.layoutPosition)
        }
    }
}

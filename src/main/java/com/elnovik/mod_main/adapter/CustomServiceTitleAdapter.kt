/*
 * Binds Category items to title rows and marks the row at selectedPosition as selected. Row taps
 * go through TitleClickListener, with a 600 ms guard, to the optional onItemClick callback.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.TextView
import app.bean.Category
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import kotlin.jvm.internal.Ref

class CustomServiceTitleAdapter : BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_custom_service_title) {
    /**
     * Read only while binding, so the caller must rebind the affected rows after changing it for
     * the selection to show; it starts on the first row.
     */
    var selectedPosition = 0
    var onItemClick: ((position: Int) -> Unit)? = null
    @JvmName("onItemClickSetter")
    fun setOnItemClick(block: (position: Int) -> Unit) { onItemClick = block }

    override fun convert(holder: BaseViewHolder, item: Category) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.text = item.catename
        tvTitle.isSelected = selectedPosition == holder.layoutPosition
        val thisClick = holder.itemView
        // shared between clicks so repeated taps within the delay are ignored
        val isSingleClick = Ref.BooleanRef()
        thisClick.setOnClickListener(TitleClickListener(
            isSingleClick,
            thisClick,
            600,
            this,
            holder
        ))
    }
}

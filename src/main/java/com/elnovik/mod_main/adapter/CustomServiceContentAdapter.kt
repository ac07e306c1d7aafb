/*
 * Binds ProblemAnswer items to rows that show the problem title and hides the divider under the
 * last row. Row taps go through ContentClickListener, with a 600 ms guard, to the optional
 * onItemClick callback.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.TextView
import app.bean.ProblemAnswer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import kotlin.jvm.internal.Ref

class CustomServiceContentAdapter :
    BaseQuickAdapter<ProblemAnswer, BaseViewHolder>(R.layout.item_custom_service_content) {
    var onItemClick: ((position: Int) -> Unit)? = null
    @JvmName("onItemClickSetter")
    fun setOnItemClick(block: (position: Int) -> Unit) { onItemClick = block }

    override fun convert(holder: BaseViewHolder, item: ProblemAnswer) {
        val view = holder.getView<View>(R.id.view_line)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.text = item.problem_title
        // Only the last row matches itemCount - 1; with 5 items, row 4 hides its divider and rows
        // 0 to 3 show theirs.
        if (holder.layoutPosition == itemCount - 1) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        val thisClick = holder.itemView
        // shared between clicks so repeated taps within the delay are ignored
        val isSingleClick = Ref.BooleanRef()
        thisClick.setOnClickListener(ContentClickListener(
            isSingleClick,
            thisClick,
            600,
            this,
            holder
        ))
    }
}

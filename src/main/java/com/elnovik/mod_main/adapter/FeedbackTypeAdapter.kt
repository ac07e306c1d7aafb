/*
 * Renders feedback type rows and marks one as selected by comparing each row's layout position
 * with selectedPosition; since the check runs only in convert, a new value shows only on rows that
 * are bound again.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.bean.FeedbackTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R

class FeedbackTypeAdapter : BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder>(R.layout.item_feedback_type) {
    /**
     * -1 matches no layout position, so no row starts selected; a value of 2 selects only the
     * third row, giving it the selected background and visible check icon.
     */
    var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: FeedbackTypeBean) {
        val frameLayout: FrameLayout = holder.getView(R.id.fl_item)
        val tvTitle: TextView = holder.getView(R.id.tv_name)
        val ivSelected: ImageView = holder.getView(R.id.iv_selected)

        tvTitle.text = item.name
        if (selectedPosition == holder.layoutPosition) {
            frameLayout.isSelected = true
            ivSelected.visibility = View.VISIBLE
        } else {
            frameLayout.isSelected = false
            ivSelected.visibility = View.GONE
        }
    }

}

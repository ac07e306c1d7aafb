/*
 * Lists answer records as cells numbered from 1. A cell's look shows first whether it is selected,
 * then whether its answer was right or wrong, and a tag marks records whose is_xingui is 1.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elnovik.mod_main.R
import app.bean3.AnswerRecord

class SkillListAdapter : BaseQuickAdapter<AnswerRecord, SkillListViewHolder>(R.layout.item_skill_list) {
    /**
     * Starts at 0, so the first cell looks selected before anything is chosen. Changing it does
     * not redraw any rows, so the caller has to refresh the adapter.
     */
    @JvmField var selectedPosition = 0
    fun setSelectedPosition(value: Int) { selectedPosition = value }

    override fun convert(
        holder: SkillListViewHolder,
        item: AnswerRecord
    ) {
        holder.numText.text = (holder.layoutPosition + 1).toString()
        if(item.is_xingui == null || item.is_xingui?.toInt() != 1){
            holder.newTag.visibility = View.GONE
        }else{
            holder.newTag.visibility = View.VISIBLE
        }
        // The selected style takes precedence over the answer state, so a selected wrong answer
        // shows the selected look instead of the wrong one.
        if(selectedPosition == holder.layoutPosition){
            holder.itemLayout.setBackgroundResource(R.drawable.shape_skill_list_selected)
            holder.numText.setTextColor(context.resources.getColor(R.color.colorGrayTextLight9E))
        }else{
            // A right value of 1 gives the green style and 2 the red one; any other value gets the
            // default background.
            if(item.right == 1){
                holder.itemLayout.setBackgroundResource(R.drawable.shape_skill_list_right)
                holder.numText.setTextColor(
                    ContextCompat.getColor(context, com.elnovik.mod_base.R.color.green_1CC978)
                )
            }else if(item.right == 2){
                holder.itemLayout.setBackgroundResource(R.drawable.shape_skill_list_wrong)
                holder.numText.setTextColor(
                    ContextCompat.getColor(context, R.color.colorSysRed)
                )
            }else{
                holder.itemLayout.setBackgroundResource(R.drawable.shape_skill_list_default)
                holder.numText.setTextColor(context.resources.getColor(R.color.colorGrayTextLight9E))
            }
        }
    }
}

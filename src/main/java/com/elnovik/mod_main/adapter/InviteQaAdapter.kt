/*
 * Shows question drafts as title and answer rows. Keywords from light_font are highlighted in the
 * answer. The public type field picks the title color for every row.
 */
package com.elnovik.mod_main.adapter

import android.widget.TextView
import app.bean.QuestionDraft
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_base.ktx.highlightKeywords
import com.elnovik.mod_main.R

class InviteQaAdapter :
    BaseQuickAdapter<QuestionDraft, BaseViewHolder>(R.layout.item_invite_main_qa) {
    /**
     * Only the value 1 switches titles to color843F02. Any other value uses colorFC5011. Changing
     * it affects rows only when they are rebound.
     */
    var type = 0
    override fun convert(holder: BaseViewHolder, item: QuestionDraft) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        tvTitle.text = item.problem_title

        // If answer_content is null, let is skipped and the text is set to null.
        tvContent.text = item.answer_content?.let {
            it.highlightKeywords(
                list = item.light_font,
                fullWord = true,
                color = "#FC5011",
                false
            )
        }
        if(type == 1){
            tvTitle.setTextColor(context.getColor(R.color.color843F02))
        }else{
            tvTitle.setTextColor(context.getColor(R.color.colorFC5011))
        }
    }
}

/*
 * Binds ExamRecord items to rows that show a type label, the record date, the score and the exam
 * duration. It picks colors by type and by score, and hides the divider under the last row.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.TextView
import app.bean.ExamRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import util.DateFormatter

class ExamScoreAdapter : BaseQuickAdapter<ExamRecord, BaseViewHolder>(R.layout.item_exam_record){
    override fun convert(holder: BaseViewHolder, item: ExamRecord) {
        val tvType = holder.getView<TextView>(R.id.tv_type)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvScore = holder.getView<TextView>(R.id.tv_score)
        val tvExamTime = holder.getView<TextView>(R.id.tv_exam_time)
        val view = holder.getView<View>(R.id.view_line)

        // Only type 0 gets the first label and style; every other value gets the second.
        if (item.type == 0){
            tvType.text = "全真"
            tvType.setBackgroundResource(R.drawable.shape_exam_record_quanzhen_bg)
            tvType.setTextColor(context.resources.getColor(R.color.color29D0AF))
        }else{
            tvType.text = "考场"
            tvType.setBackgroundResource(R.drawable.shape_exam_record_kaochang_bg)
            tvType.setTextColor(context.resources.getColor(R.color.colorTheme))
        }

        // create_time is multiplied by 1000, so it is taken as seconds and handed over as
        // milliseconds.
        tvTime.text = DateFormatter.formatDate(item.create_time * 1000L,"yyyy.MM.dd")
        tvScore.text = item.score.toString()
        // Scores of 90 or higher use the red color, and lower scores use the theme color.
        if (item.score >= 90){
            tvScore.setTextColor(context.resources.getColor(R.color.colorSysRed))
        }else{
            tvScore.setTextColor(context.resources.getColor(R.color.colorTheme))
        }
        tvExamTime.text = formatExamTime(item.exam_time)
        if (holder.layoutPosition == itemCount - 1){
            view.visibility = View.GONE
        }else{
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Splits a count of seconds into zero-padded minutes and seconds, so 125 gives 02 and 05;
     * minutes are not capped at 59.
     */
    fun formatExamTime(time: Int):String{
        val minute = time / 60
        val second = time % 60
        return String.format("%02d分%02d秒",minute,second)
    }
}

/*
 * Looks up every view of the practice item layout once, when a holder is created, and keeps them
 * as fields. SkillPracticeAdapter's convert, styling methods and click listeners read and write
 * these fields on each bind. The init block then attaches a progress listener to the video player
 * and makes the video shadow consume touches.
 */
package com.elnovik.mod_main.adapter

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.widget.video.JzvdStdDyView

/**
 * Each findViewById result is assigned to a non-null property, so an id missing from the inflated
 * layout throws when the holder is constructed rather than later during a bind.
 */
class SkillPracticeViewHolder(view: View): BaseViewHolder(view){
    val scrollView: NestedScrollView = itemView.findViewById(R.id.sv_item)
    val tvQuestion: TextView = itemView.findViewById(R.id.tv_question)
    val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
    val tvListenSkill: TextView = itemView.findViewById(R.id.tv_listener_skill)
    val readQuestionText: TextView = itemView.findViewById(R.id.tv_read_question)
    val tvSeeAnswer: TextView = itemView.findViewById(R.id.tv_see_answer)
    val llAnswerA: LinearLayout = itemView.findViewById(R.id.ll_answer_a)
    val llAnswerB: LinearLayout = itemView.findViewById(R.id.ll_answer_b)
    val llAnswerC: LinearLayout = itemView.findViewById(R.id.ll_answer_c)
    val llAnswerD: LinearLayout = itemView.findViewById(R.id.ll_answer_d)
    val answerACard: CardView = itemView.findViewById(R.id.cv_answer_a)
    val answerBCard: CardView = itemView.findViewById(R.id.cv_answer_b)
    val answerCCard: CardView = itemView.findViewById(R.id.cv_answer_c)
    val answerDCard: CardView = itemView.findViewById(R.id.cv_answer_d)
    val answerATitle: TextView = itemView.findViewById(R.id.tv_answer_title_a)
    val answerBTitle: TextView = itemView.findViewById(R.id.tv_answer_title_b)
    val answerCTitle: TextView = itemView.findViewById(R.id.tv_answer_title_c)
    val answerDTitle: TextView = itemView.findViewById(R.id.tv_answer_title_d)
    val answerAText: TextView = itemView.findViewById(R.id.tv_answer_a)
    val answerBText: TextView = itemView.findViewById(R.id.tv_answer_b)
    val answerCText: TextView = itemView.findViewById(R.id.tv_answer_c)
    val answerDText: TextView = itemView.findViewById(R.id.tv_answer_d)
    val answerARightIcon: ImageView = itemView.findViewById(R.id.iv_answer_a_right)
    val answerBRightIcon: ImageView = itemView.findViewById(R.id.iv_answer_b_right)
    val answerCRightIcon: ImageView = itemView.findViewById(R.id.iv_answer_c_right)
    val answerDRightIcon: ImageView = itemView.findViewById(R.id.iv_answer_d_right)
    val answerAWrongIcon: ImageView = itemView.findViewById(R.id.iv_answer_a_wrong)
    val answerBWrongIcon: ImageView = itemView.findViewById(R.id.iv_answer_b_wrong)
    val answerCWrongIcon: ImageView = itemView.findViewById(R.id.iv_answer_c_wrong)
    val answerDWrongIcon: ImageView = itemView.findViewById(R.id.iv_answer_d_wrong)
    val soundLayout: LinearLayout = itemView.findViewById(R.id.ll_sound)
    val flSound: FrameLayout = itemView.findViewById(R.id.fl_sound)
    val answerCard: CardView = itemView.findViewById(R.id.cv_answer)
    val yourChoiceText: TextView = itemView.findViewById(R.id.tv_your_choice)
    val rightAnswerText: TextView = itemView.findViewById(R.id.tv_right_answer)
    val yourAnswerText: TextView = itemView.findViewById(R.id.tv_your_answer)
    val skillCard: CardView = itemView.findViewById(R.id.cv_skill)
    val freeNumText: TextView = itemView.findViewById(R.id.tv_free_num)
    val skillText: TextView = itemView.findViewById(R.id.tv_skill)
    val skillAllText: TextView = itemView.findViewById(R.id.tv_skill_all)
    val skillVipFrame: FrameLayout = itemView.findViewById(R.id.fl_skill_vip)
    val jiangjieTitleText: TextView = itemView.findViewById(R.id.tv_jiangjie_title)
    val jiangjieText: TextView = itemView.findViewById(R.id.tv_jiangjie)
    val ivVipOpen: ImageView = itemView.findViewById(R.id.iv_vip_open)
    val tvMultipleConfirm: TextView = itemView.findViewById(R.id.tv_multiple_confirm)
    /**
     * convert calls setUp on this player and loads the cover into its ivThumb. Visibility is
     * switched on videoFrame, not on this view.
     */
    val video: JzvdStdDyView = itemView.findViewById(R.id.jz_video)
    val videoShadow: View = itemView.findViewById(R.id.video_shadow)
    val videoFrame: FrameLayout = itemView.findViewById(R.id.fl_video)
    val rightAnswerTitleText: TextView = itemView.findViewById(R.id.tv_right_answer_title)
    val tvRetry: TextView = itemView.findViewById(R.id.tv_retry)
    val tvJiuCuo: TextView = itemView.findViewById(R.id.tv_jiucuo)
    val tvCollect: TextView = itemView.findViewById(R.id.tv_collect)
    val skillLayout: LinearLayout = itemView.findViewById(R.id.ll_skill)
    val skillEmptyLayout: LinearLayout = itemView.findViewById(R.id.ll_skill_empty)
    val tvSkillEdit: TextView = itemView.findViewById(R.id.tv_skill_edit)

    /**
     * init comes after the property initializers it uses. Kotlin runs initializers and init blocks
     * in declaration order, so moving it above video or videoShadow would read them before they
     * are set.
     */
    init {
        // The callback ignores every progress report, and it is attached once per holder, not per
        // bind.
        video.setProgressListener(object : JzvdStdDyView.ProgressListener{
            override fun onProgress(
                percent: Int,
                position: Long,
                duration: Long
            ) {

            }
        })
        //遮罩拦截视频区域的触摸事件
        videoShadow.setOnTouchListener(object : View.OnTouchListener{
            // Returning true claims every touch event that reaches the shadow, from down through
            // up, so the event is not passed on to the shadow's parents.
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return true
            }
        })
    }

}

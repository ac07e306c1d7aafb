/*
 * Handles a tap on the answer choice valued 128 for a Question in SkillPracticeAdapter, running in
 * a MainScope coroutine. When optionType isn't 2, it records 128 as your_answer and, if that is
 * wrong, spends one free skill use from the saved user info. It then reports the outcome through
 * adapter.onMultipleSelect and redraws the row. When optionType is 2, it toggles 128 in
 * multipleAnswer instead. Both paths act only while your_answer is 0 and isSeeAnswer is false.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class AnswerChoice128ClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delay: Long,
    private val item: Question,
    private val adapter: SkillPracticeAdapter,
    private val holder: SkillPracticeViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        kotlinx.coroutines.MainScope().launch {
            if (isSingleClick.element) return@launch
            if (item.optionType != 2) {
                // A nonzero your_answer means the question is already answered, so further taps
                // change nothing.
                if (item.your_answer == 0) {
                    if (!item.isSeeAnswer) {
                        item.your_answer = 128
                        if (item.your_answer != item.answer) {//答错时，看看有没有可用的免费技能次数
                            var free = UserManager.getUserInfo()?.skill_free_num
                            if (free!! > 0) {
                                val userInfo = UserManager.getUserInfo()
                                userInfo!!.skill_free_num = (free - 1)
                                UserManager.saveUserInfo(userInfo)
                                item.isShowSkill=true
                            }
                        }
                        // Passes 1 when the choice matches item.answer and 2 otherwise, along with
                        // the row's current adapter position.
                        adapter.onMultipleSelect?.invoke(
                            item.questionId!!,
                            if (item.answer == item.your_answer) 1 else 2,
                            holder.layoutPosition
                        )
                        adapter.notifyItemChanged(holder.layoutPosition)
                    }
                }
            } else {
                if (item.your_answer == 0) {
                    if (!item.isSeeAnswer) {
                        if (item.multipleAnswer!!.contains(128)) {
                            item.multipleAnswer!!.remove(128)
                        } else {
                            item.multipleAnswer!!.add(128)
                        }
                        adapter.notifyItemChanged(holder.layoutPosition)
                    }
                }
            }
            // The flag is raised only after the tap is handled and cleared once delay ms pass;
            // taps arriving in between return at the first check.
            isSingleClick.element = true
            kotlinx.coroutines.delay(delay)
            isSingleClick.element = false
        }
    }
}

/*
 * Handles a click that picks the value 16 for a question, then ignores further clicks for delay
 * milliseconds through the BooleanRef passed in. When optionType is 2, the click adds 16 to
 * multipleAnswer or removes it, then redraws the row. For other types, 16 is stored as the final
 * answer. A wrong answer may use up one free skill use. The result is then passed to the adapter's
 * onMultipleSelect callback and the row is redrawn.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import user.UserManager

class SingleAnswerClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickView: View,
    private val delay: Long,
    private val item: Question,
    private val adapter: SkillPracticeAdapter,
    private val holder: SkillPracticeViewHolder
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        MainScope().launch {
            // ignore further clicks until the delay has passed
            if (isSingleClick.element) return@launch
            if (item.optionType == 2) {
                // Only an unanswered question (your_answer of 0) whose answer isn't shown accepts
                // the pick; any other state falls through to the click block.
                if (item.your_answer == 0 && !item.isSeeAnswer) {
                    item.multipleAnswer!!.let {
                        if (it.contains(16)) {
                            it.remove(16)
                        } else {
                            it.add(16)
                        }
                    }
                    adapter.notifyItemChanged(holder.layoutPosition)
                }
            } else {
                if (item.your_answer == 0 && !item.isSeeAnswer) {
                    item.your_answer = 16
                    // On a wrong pick with skill_free_num above 0, one use is spent, for example 1
                    // becomes 0, then saved, and isShowSkill is set; at 0 nothing happens.
                    if (item.your_answer != item.answer) {
                        val skillFreeNum = UserManager.userInfo.skill_free_num
                        if (skillFreeNum > 0) {
                            UserManager.userInfo.let {
                                it.skill_free_num = skillFreeNum - 1
                                UserManager.saveUserInfo(it)
                                item.isShowSkill = true
                            }
                        }
                    }
                    // The result code is 1 when the pick equals answer and 2 otherwise.
                    val result = if (item.answer == item.your_answer) 1 else 2
                    adapter.onMultipleSelect?.invoke(
                        item.questionId!!, result, holder.layoutPosition
                    )
                    adapter.notifyItemChanged(holder.layoutPosition)
                }
            }
            isSingleClick.element = true
            delay(delay)
            isSingleClick.element = false
        }
    }
}

/*
 * Scores a multiple-choice question once more than one option is picked: the picks are summed into
 * your_answer, compared with answer, and the result goes to onMultipleSelect before the row is
 * redrawn. A wrong answer also spends one free skill view, if any remain, and reveals the skill.
 * The caller supplies the coroutine scope for the delayMillis click lock.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class MultipleAnswerCoroutine(
    private val isSingleClick: Ref.BooleanRef,

    private val view: View,
    private val delayMillis: Long,
    private val item: Question,
    private val adapter: SkillPracticeAdapter,
    private val holder: SkillPracticeViewHolder
) {
    suspend fun run() {
        if (isSingleClick.element)
            return
        // With one or no picks nothing is scored, but the click lock is still raised.
        if (item.multipleAnswer!!.size > 1) {
            // For example, picks 1 and 4 give 5, and with answer 5 the state becomes 1.
            item.your_answer = item.multipleAnswer!!.sum()
            // 1 when the combined answer is correct, else 2
            var state =
                if (item.your_answer != null && item.answer == item.your_answer) 1 else 2

            if (item.your_answer != item.answer && UserManager.getUserInfo().skill_free_num > 0) {
                val skill_free_num = UserManager.getUserInfo().skill_free_num - 1
                val userInfo = UserManager.getUserInfo()
                userInfo.skill_free_num = skill_free_num
                UserManager.saveUserInfo(userInfo)
                item.isShowSkill = true
            }
            adapter.onMultipleSelect?.invoke(item.questionId!!, state, holder.layoutPosition)
            adapter.notifyItemChanged(holder.layoutPosition)
        }

        isSingleClick.element = true
        delay(delayMillis)
        isSingleClick.element = false
    }
}

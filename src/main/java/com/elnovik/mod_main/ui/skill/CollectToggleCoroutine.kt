/*
 * Toggles the current question's collect state through SkillPracticeViewModel, then holds the
 * shared isSingleClick flag for delayMillis so that taps in that window are dropped.
 */
package com.elnovik.mod_main.ui.skill

import android.view.View
import com.elnovik.mod_main.viewmodel.SkillPracticeViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 收藏切换的协程体：当前题目已收藏时走一个请求，未收藏时走另一个请求，然后锁定 [delayMillis] 毫秒。
 */

suspend fun CollectToggleCoroutine(
    isSingleClick: Ref.BooleanRef,
    thisClick: View,
    delayMillis: Long,
    activity: SkillPracticeActivity
) {
    // A tap made while the flag is set returns at once and sends no request.
    if (isSingleClick.element) return

    if (!activity.questionList.isNullOrEmpty()) {
        // If currentPosition is out of range, no request is sent, but the lock below is still
        // taken.
        if (activity.currentPosition < activity.questionList!!.size) {
            val skill = activity.questionList!![activity.currentPosition]
            val viewModel = activity.viewModel as SkillPracticeViewModel
            // An is_collect value of 1 calls fetchRecordEvent, and any other value calls
            // loadSkillEvent.
            if (skill.is_collect == 1) {
                viewModel.fetchRecordEvent(activity.currentPosition, skill.questionId!!, activity.subject)
            } else {
                viewModel.loadSkillEvent(activity.currentPosition, skill.questionId!!, activity.subject)
            }
        }
    }

    // Nothing suspends between the check above and this set, so two taps on the main thread cannot
    // both get through.
    isSingleClick.element = true
    delay(delayMillis)
    isSingleClick.element = false
}

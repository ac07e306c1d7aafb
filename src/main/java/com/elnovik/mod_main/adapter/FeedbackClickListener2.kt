/*
 * Opens the feedback screen for one question when a view is clicked, passing its questionId and an
 * isSkillEdit flag of true through AppRouter. It then ignores further clicks for delay
 * milliseconds using the BooleanRef passed in, so any listener given the same flag is blocked too.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter

class FeedbackClickListener2(
    private val isSingleClick: Ref.BooleanRef,
    private val clickView: View,
    private val delay: Long,
    private val item: Question,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        MainScope().launch {
            // ignore further clicks until the delay has passed
            if (isSingleClick.element) return@launch
            // questionId is force-unwrapped, so a null id throws here before the flag is set.
            AppRouter.buildRequest("/basic_moduleFeedbackActivity")
                .withInt("questionId", item.questionId!!)
                .withBoolean("isSkillEdit", true).navigation()
            // Clicks that land between this line and the reset below return early at the guard.
            isSingleClick.element = true
            delay(delay)
            isSingleClick.element = false
        }
    }
}

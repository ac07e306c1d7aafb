/*
 * Opens the feedback screen for a clicked question, passing its questionId, then ignores repeat
 * clicks for delayMillis through a boolean ref that other listeners may share.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter

class FeedbackClickListener(
    private val isSingleClick: Ref.BooleanRef,

    private val view: View,
    private val delayMillis: Long,
    private val item: Question
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element)
                return@launch

            AppRouter.buildRequest("/basic_moduleFeedbackActivity")
                .withInt("questionId", item.questionId!!)
                .navigation()
            // The flag is raised only after navigation, but nothing suspends between the check and
            // here, so later click coroutines on the main thread still see it set.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

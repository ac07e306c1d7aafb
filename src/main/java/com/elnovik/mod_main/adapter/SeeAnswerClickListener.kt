/*
 * Toggles whether a practice question's answer is revealed and redraws its row, using the shared
 * Ref.BooleanRef to ignore taps during the following delay ms.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SeeAnswerClickListener(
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
            // While isSeeAnswer is true, the answer-choice listeners skip this question, so
            // revealing locks the choices.
            item.isSeeAnswer = !item.isSeeAnswer
            adapter.notifyItemChanged(holder.layoutPosition)
            isSingleClick.element = true
            kotlinx.coroutines.delay(delay)
            isSingleClick.element = false
        }
    }
}

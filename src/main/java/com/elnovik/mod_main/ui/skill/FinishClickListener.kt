/*
 * Runs the finish action of SkillPracticeActivity inside a main-scope coroutine, then keeps the
 * shared BooleanRef true for delayMillis so repeated taps in that window are dropped.
 */
package com.elnovik.mod_main.ui.skill

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class FinishClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickView: View,
    private val delayMillis: Long,
    private val activity: SkillPracticeActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            // Ignore further clicks until the delay has elapsed
            if (isSingleClick.element) {
                return@launch
            }
            // Only skillType 1 opens the result page; every other value simply finishes the
            // activity.
            if (activity.skillType == 1) {
                SkillPracticeActivity.openResultPage(activity)
            } else {
                activity.finish()
            }
            isSingleClick.element = true
            kotlinx.coroutines.delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

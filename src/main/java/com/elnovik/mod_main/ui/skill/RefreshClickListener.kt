/*
 * Rechecks skill access when tapped, using the same BooleanRef debounce as the other listeners:
 * one accepted click per delayMillis window.
 */
package com.elnovik.mod_main.ui.skill

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class RefreshClickListener(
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
            activity.checkSkillAccess(true,true)
            isSingleClick.element = true
            // With delayMillis zero or negative the flag resets at once, so no taps are dropped.
            kotlinx.coroutines.delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

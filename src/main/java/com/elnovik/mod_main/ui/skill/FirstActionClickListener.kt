/*
 * Opens the settings dialog of SkillPracticeActivity on click, debounced through a BooleanRef that
 * stays true for delayMillis after each accepted click.
 */
package com.elnovik.mod_main.ui.skill

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class FirstActionClickListener(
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
            SkillPracticeActivity.showSettingDialogFromStatic(activity)
            // Raised after the dialog call; a BooleanRef shared with other listeners blocks them
            // too until it resets.
            isSingleClick.element = true
            kotlinx.coroutines.delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

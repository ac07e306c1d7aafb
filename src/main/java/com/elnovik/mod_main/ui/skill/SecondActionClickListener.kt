/*
 * Shows the settings dialog of SkillPracticeActivity through its static helper, the same action as
 * FirstActionClickListener, guarded by a BooleanRef debounce.
 */
package com.elnovik.mod_main.ui.skill

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SecondActionClickListener(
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
            isSingleClick.element = true
            // delay suspends without blocking the main thread; the next tap is accepted once it
            // ends.
            kotlinx.coroutines.delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

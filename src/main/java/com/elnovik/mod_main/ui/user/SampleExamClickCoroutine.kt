/*
 * Shows the refund_exam_shili drawable through showSkillImageDialog for a tap, unless the shared
 * flag shows another tap within the last delay milliseconds.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import com.elnovik.mod_main.R

class SampleExamClickCoroutine(private val isSingleClick: Ref.BooleanRef,
                               private val thisClick: View,
                               private val delay: Long,
                               private val activity: RefundActivity
) : suspend () -> Unit{
    override suspend fun invoke() {
        if (isSingleClick.element) return
        activity.showSkillImageDialog(R.drawable.refund_exam_shili)

        // Set only after the dialog call; with delay 500, for example, taps in the next 500 ms
        // return early.
        isSingleClick.element = true
        delay(delay) // Delay time in milliseconds.
        isSingleClick.element = false
    }
}

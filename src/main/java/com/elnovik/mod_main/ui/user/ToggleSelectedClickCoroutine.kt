/*
 * Flips isSelected on the activity's binding.selectView for a tap. It then holds the shared flag
 * for delay milliseconds, so a quick double tap does not flip the selection straight back.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class ToggleSelectedClickCoroutine(private val isSingleClick: Ref.BooleanRef,
                                   private val thisClick: View,
                                   private val delay: Long,
                                   private val activity: RefundActivity
) : suspend () -> Unit{
    override suspend fun invoke() {
        if (isSingleClick.element) return

        activity.binding.selectView.isSelected =  !activity.binding.selectView.isSelected

        isSingleClick.element = true
        delay(delay) // Delay time in milliseconds.
        isSingleClick.element = false
    }
}

/*
 * Debounced click handler that toggles the selected state of the activity's ivSelect view, using
 * the same guard and delay as the other listeners.
 */
package com.elnovik.mod_main.ui.vip

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectToggleClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val targetView: View,
    private val delayMillis: Long,
    private val activity: VipCenterActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            // Ignore clicks until the previous click's delay has passed
            if (isSingleClick.element) return@launch

            // This writes the opposite of the current state, so two accepted taps at least
            // delayMillis apart restore the original value.
            activity.binding.ivSelect.isSelected = !activity.binding.ivSelect.isSelected
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

/*
 * Debounced click handler that calls the activity's discount-tab handler, with the same body as
 * FirstClickListener. Taps are dropped while the shared Ref.BooleanRef holds true, which lasts
 * delayMillis from when the handler call returns.
 */
package com.elnovik.mod_main.ui.vip

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SecondClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val targetView: View,
    private val delayMillis: Long,
    private val activity: VipCenterActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            // Ignore clicks until the previous click's delay has passed
            if (isSingleClick.element) return@launch

            activity.onDiscountTabClick()
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

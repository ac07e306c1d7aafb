/*
 * Navigates to the refund record route via AppRouter, unless the shared flag shows a recent tap.
 * It then keeps the flag set for delay milliseconds so repeat taps in that window are ignored.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import router.AppRouter

class RefundRecordClickCoroutine(private val isSingleClick: Ref.BooleanRef,
                               private val thisClick: View,
                               private val delay: Long

) : suspend () -> Unit{
    override suspend fun invoke() {
        if (isSingleClick.element) return
        AppRouter.buildRequest("/basic_moduleRefundRecordActivity").navigation()



        isSingleClick.element = true
        delay(delay) // Delay time in milliseconds.
        isSingleClick.element = false
    }
}

/*
 * Handles a tap by showing the refund_order_shili drawable through showSkillImageDialog. It then
 * blocks further taps that share the same flag until delay has elapsed.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import com.elnovik.mod_main.R

class SampleOrderClickCoroutine(private val isSingleClick: Ref.BooleanRef,
                                private val thisClick: View,
                                private val delay: Long,
                                private val activity: RefundActivity
                                ) : suspend () -> Unit{
    override suspend fun invoke() {
        if (isSingleClick.element) return

        activity.showSkillImageDialog(R.drawable.refund_order_shili)

        // When launched from the listener on the main thread, no other tap runs between the early
        // check and this line, because nothing before it suspends.
        isSingleClick.element = true

        delay(delay) // Delay time in milliseconds.
        isSingleClick.element = false
    }
}

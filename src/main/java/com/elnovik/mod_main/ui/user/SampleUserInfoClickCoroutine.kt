/*
 * Shows the refund_userinfo_shili drawable through showSkillImageDialog for a tap, and suppresses
 * repeats by holding the shared flag true for delay milliseconds.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import com.elnovik.mod_main.R

class SampleUserInfoClickCoroutine(private val isSingleClick: Ref.BooleanRef,
                                   private val thisClick: View,
                                   private val delay: Long,
                                   private val activity: RefundActivity
) : suspend () -> Unit{
    override suspend fun invoke() {
        if (isSingleClick.element) return
        activity.showSkillImageDialog(R.drawable.refund_userinfo_shili)

        isSingleClick.element = true
        // A delay of zero or less returns at once, so the flag is cleared straight away and the
        // next tap goes through.
        delay(delay) // Delay time in milliseconds.
        isSingleClick.element = false
    }
}

/*
 * Countdown that ticks every 1000 ms and forwards the whole seconds left to the service's
 * callback. When it finishes, it also clears the saved end time.
 */
package com.elnovik.mod_main.service

import android.os.CountDownTimer

class VerificationCountdownTimer(millisInFuture: Long, private val service: VerificationCodeService) : CountDownTimer(millisInFuture, 1000)  {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 14999 ms is reported as 14.
        service.callback?.onCountdownTick(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        service.callback?.onFinish()
        service.clearEndTime()
    }
}

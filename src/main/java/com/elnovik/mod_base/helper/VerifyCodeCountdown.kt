/*
 * Drives a 60-second countdown in one-second steps on a verification-code TextView. While
 * counting, the view is disabled and shows the remaining seconds in countingColor; at the end it
 * is re-enabled in finishedColor. The constructor builds the timer only when type equals
 * DEFAULT_ID, and ticking starts only with startTimer.
 */
package com.elnovik.mod_base.helper

import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elnovik.mod_base.R

class VerifyCodeCountdown(
    tvCode: TextView,
    type: Int? = DEFAULT_ID,
    countingColor: Int = R.color.gray_666666,
    finishedColor: Int = R.color.green_1CC978
) {
    private var formatPattern = "%ss"
    private var timer: CountDownTimer? = null
    private var millisUntilFinished: Long = 0

    init {
        if (type == DEFAULT_ID) {
            startCountdown(tvCode, countingColor, finishedColor)
        }
    }

    fun startCountdown(tv: TextView, countingColor: Int, finishedColor: Int) {
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds through formatPattern, e.g. 59500 ms gives "已发送(59s)".
                tv.text = "已发送(${
                    String.format(
                        formatPattern,
                        millisUntilFinished / 1000
                    )
                })"
                this@VerifyCodeCountdown.millisUntilFinished = millisUntilFinished
                // Disabling and recoloring happen on the first tick only.
                if (tv.isEnabled) {
                    tv.isEnabled = false
                    tv.setTextColor(ContextCompat.getColor(tv.context, countingColor))
                }
            }

            override fun onFinish() {
                millisUntilFinished = 0
                tv.text = "获取验证码"
                tv.isEnabled = true
                tv.setTextColor(ContextCompat.getColor(tv.context, finishedColor))
            }
        }
    }

    fun cancelTimer() {
        timer?.let {
            it.cancel()
            // After cancelling, startTimer does nothing until startCountdown builds a new timer.
            timer = null
        }
    }

    fun startTimer() {
        // This manual first tick shows 60s and disables the view before the timer's own first
        // tick.
        timer?.onTick(60 * 1000)
        timer?.start()
    }


    companion object {
        val DEFAULT_ID = 0
        val defaultId get() = DEFAULT_ID
    }
}

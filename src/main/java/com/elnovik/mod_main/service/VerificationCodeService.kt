/*
 * Bound service that runs a 60-second countdown and reports ticks and the finish to a
 * VerifyCodeView callback. The end time is stored in SharedPreferences, so resumeCountdown can
 * pick up a countdown that startCountdown began earlier. The timer clears that time when it
 * finishes. setCallback must run first, because events with no callback are dropped.
 */
package com.elnovik.mod_main.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.CountDownTimer
import android.os.IBinder
import verify.VerifyCodeView

class VerificationCodeService : Service() {
    private var timer: CountDownTimer? = null
    /**
     * This is internal so that VerificationCountdownTimer can reach it.
     */
    internal var callback: VerifyCodeView? = null
    private val binder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    fun setCallback(callback: VerifyCodeView) {
        this.callback = callback
    }

    /**
     * 清除结束时间的记录
     */
    fun clearEndTime() {
        val sharedPreferences1 = getSharedPreferences("VerificationService", Context.MODE_PRIVATE)
        sharedPreferences1.edit().remove("end_time").apply()
    }

    /**
     * 启动倒计时
     * 该方法会在SharedPreferences中保存一个结束时间，然后重新启动倒计时
     */
    fun startCountdown() {
        val sharedPreferences = getSharedPreferences("VerificationService", Context.MODE_PRIVATE)
        // The countdown ends 60000 ms from now, so a start at 1000 ms gives an end time of 61000.
        val endTime = System.currentTimeMillis() + 60000
        sharedPreferences.edit().putLong("end_time", endTime).apply()
        scheduleTimer(endTime)
    }

    /**
     * 继续倒计时
     * 该方法会从SharedPreferences中读取上次结束时间，如果时间未到，则继续倒计时；否则，调用结束回调
     */
    fun resumeCountdown() {
        val sharedPreferences = getSharedPreferences("VerificationService", Context.MODE_PRIVATE)
        val currentTime = System.currentTimeMillis()
        val endTime = sharedPreferences.getLong("end_time", 0)
        // A missing key reads as 0, so when nothing is saved the callback finishes at once.
        if (endTime > currentTime) {
            scheduleTimer(endTime)
        } else {
            callback?.onFinish()
        }
    }

    private fun scheduleTimer(endTime: Long) {
        // Any running timer is cancelled first, so two countdowns never tick together.
        timer?.cancel()
        // The remaining time is worked out again from the clock, so resuming 45 s into a countdown
        // gives 15000 ms.
        val remainingTime = endTime - System.currentTimeMillis()
        timer = VerificationCountdownTimer(remainingTime, this).start()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    inner class LocalBinder : Binder() {
        fun getService(): VerificationCodeService = this@VerificationCodeService
    }
}

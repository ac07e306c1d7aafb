/*
 * Runs on a java.util.Timer thread. Each tick increments activity.answered and decrements a shared
 * countdown, and the layout and tick work is posted to the UI thread on the first tick and every
 * twentieth.
 */
package com.elnovik.mod_main.ui.skill

import android.view.View
import android.view.ViewGroup
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import util.DensityUtils

/**
 * 练习计时任务：每次执行累加计数并递减倒计时，倒计时归零时重置为 5400；
 * 计数为 1 或 20 的倍数时在主线程刷新底部布局。
 */

class RefreshTimerTask(
    private val countdown: Ref.IntRef,
    private val activity: SkillPracticeActivity
) : TimerTask() {

    override fun run() {
        // A zero countdown is reset to 90 * 60 = 5400, and that run counts no tick. For example, a
        // countdown starting at 2 is reset on the third run.
        if (countdown.element == 0) {
            countdown.element = 90 * 60
            return
        }

        activity.answered++
        countdown.element--

        if (activity.answered == 1 || activity.answered % 20 == 0) {
            if (!activity.isFinishing) {
                activity.runOnUiThread {
                    adjustLayoutHeight(activity)
                }
            }
        }
    }

    companion object {
        private fun adjustLayoutHeight(activity: SkillPracticeActivity) {
            // On the first tick answered is 1, so only onPracticeTimerTick runs. From tick 20 on,
            // a visible bottomLayout is set to 50 dp.
            if (activity.answered > 1 && activity.binding.bottomLayout.visibility == View.VISIBLE) {
                val lp: ViewGroup.LayoutParams = activity.binding.bottomLayout.layoutParams
                lp.height = DensityUtils.dp2px(50f)
                activity.binding.bottomLayout.layoutParams = lp
            }
            activity.onPracticeTimerTick()
        }
    }
}

/*
 * Converts dp to pixels with the system display density, rounding half up: 10 dp at density 2.75
 * gives 27.5 + 0.5, so 28.
 */
package util

import android.content.res.Resources

/**
 * dp 转 px，按系统屏幕密度计算，不需要 Context
 */
object DensityUtils {
    val instance get() = this

    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    fun dpToPx(dp: Float): Int = dp2px(dp)

    fun dp(dp: Float): Int = dp2px(dp)
}

/*
 * Draws its own fixed-size rounded bar under the selected tab. The bar sits horizontally centered
 * on the tab and is drawn after TabLayout's own drawing, so its width does not depend on the tab's
 * width. The size comes from dp values converted with the display density when the view is built.
 */
package com.elnovik.mod_base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.elnovik.mod_base.R
import kotlin.jvm.JvmOverloads

class FixedIndicatorTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.green_01D380) // 指定颜色
    }
    private val indicatorWidth = dpToPx(24) // 指定宽度（24dp）
    private val indicatorHeight = dpToPx(3) // 指定高度（3dp）

    /**
     * Truncates toward zero. For example, at density 2.75, 24 dp gives 66 px and 3 dp gives 8.25,
     * which truncates to 8 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val selectedPosition = selectedTabPosition
        // -1 means no tab is selected, so nothing is drawn.
        if (selectedPosition == -1) return

        // 获取 TabLayout 内部的实际布局（Tab 的容器）
        val slidingTabs = getChildAt(0) as? LinearLayout ?: return
        // 获取选中的 Tab
        val tab = slidingTabs.getChildAt(selectedPosition) ?: return

        // 计算指示器位置：底部居中
        val tabCenterX = (tab.left + tab.right) / 2
        // For a tab spanning 100 to 300 px, the center is 200, so with a 66 px width the bar spans
        // 167 to 233. An odd width loses one pixel to integer division.
        val left = tabCenterX - indicatorWidth / 2
        val right = tabCenterX + indicatorWidth / 2
        // The bar is anchored to the bottom edge of the whole layout, indicatorHeight pixels tall.
        val top = height - indicatorHeight
        val bottom = height

        // 绘制指示器（圆角矩形）
        canvas.drawRoundRect(
            left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(),
            dpToPx(2).toFloat(), dpToPx(2).toFloat(), indicatorPaint
        )
    }
}

/*
 * Draws 27 labels, A to Z then #, in equal rows down the view and turns a press or drag into the
 * row under the finger. dispatchTouchEvent maps the touch y to a row, stores it in choose and
 * calls the listeners when the row changes. Release or cancel clears choose, and onDraw then
 * paints the chosen row green and the rest grey.
 */
package com.elnovik.mod_base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 城市列表右侧的字母索引条（A-Z 与 #）：按住或滑动时回调所在字母，抬起时回调 onTouchReleased
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnTouchLetterChangedListener {
        fun onTouchLetterChanged(letter: String?)
    }

    interface OnTextPositionChangedListener {
        /** y 为该字母在本控件中的纵坐标（px） */
        fun onLetterPositionChanged(letter: String, y: Int)
        fun onTouchReleased()
    }

    var onTouchLetterChangedListener: OnTouchLetterChangedListener? = null
    private var onTextPositionChangedListener: OnTextPositionChangedListener? = null
    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setOnTextPositionChangedListener(listener: OnTextPositionChangedListener?) {
        onTextPositionChangedListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == choose) Color.parseColor("#1CC978") else Color.parseColor("#666666")
            canvas.drawText(letter, width / 2f, itemHeight * i + itemHeight * 0.75f, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // For example, with height 540 and y 100, 100/540*27 = 5, which is row F; a y past the
        // bottom gives 27 or more.
        val index = (event.y / height * letters.size).toInt()
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            choose = -1
            onTextPositionChangedListener?.onTouchReleased()
        } else if (index != choose && index in letters.indices) {
            choose = index
            onTouchLetterChangedListener?.onTouchLetterChanged(letters[index])
            // Row centre: with height 540 and index 5, 540*5.5/27 = 110.
            onTextPositionChangedListener?.onLetterPositionChanged(letters[index], (height * (index + 0.5f) / letters.size).toInt())
        }
        invalidate()
        // Consuming every event keeps MOVE and UP arriving after DOWN.
        return true
    }
}

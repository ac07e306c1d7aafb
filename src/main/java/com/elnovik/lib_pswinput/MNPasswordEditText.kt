package com.elnovik.lib_pswinput

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText

/**
 * 验证码/密码输入框：每一位画在各自的格子里，格数取 android:maxLength（默认 6）。
 * psw_mode：原文（默认）、圆点、遮盖文字、遮盖图片；psw_style：方框（默认）、下划线、整框分格。
 */
class MNPasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val maxLength: Int
    private val backgroundColor: Int
    private val borderColor: Int
    private val borderSelectedColor: Int
    private val borderRadius: Float
    private val borderWidth: Float
    private val itemMargin: Float
    private val mode: Int
    private val style: Int
    private val textColor: Int
    private val coverText: String
    private val coverCircleColor: Int
    private val coverCircleRadius: Float
    private val coverBitmap: Bitmap?
    private val coverBitmapWidth: Float
    private val showCursor: Boolean
    private val cursorColor: Int
    private val cursorWidth: Float
    private val cursorHeight: Float
    private val cursorCornerRadius: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MNPasswordEditText)
        backgroundColor = a.getColor(R.styleable.MNPasswordEditText_psw_background_color, Color.WHITE)
        borderColor = a.getColor(R.styleable.MNPasswordEditText_psw_border_color, Color.parseColor("#CCCCCC"))
        borderSelectedColor = a.getColor(R.styleable.MNPasswordEditText_psw_border_selected_color, borderColor)
        borderRadius = a.getDimension(R.styleable.MNPasswordEditText_psw_border_radius, dp(4f))
        borderWidth = a.getDimension(R.styleable.MNPasswordEditText_psw_border_width, dp(1f))
        itemMargin = a.getDimension(R.styleable.MNPasswordEditText_psw_item_margin, dp(10f))
        mode = a.getInt(R.styleable.MNPasswordEditText_psw_mode, MODE_ORIGINAL_TEXT)
        style = a.getInt(R.styleable.MNPasswordEditText_psw_style, STYLE_DEFAULT)
        textColor = a.getColor(R.styleable.MNPasswordEditText_psw_text_color, currentTextColor)
        coverText = a.getString(R.styleable.MNPasswordEditText_psw_cover_text) ?: "*"
        coverCircleColor = a.getColor(R.styleable.MNPasswordEditText_psw_cover_circle_color, textColor)
        coverCircleRadius = a.getDimension(R.styleable.MNPasswordEditText_psw_cover_circle_radius, 0f)
        val bitmapId = a.getResourceId(R.styleable.MNPasswordEditText_psw_cover_bitmap_id, 0)
        coverBitmap = if (bitmapId != 0) BitmapFactory.decodeResource(resources, bitmapId) else null
        coverBitmapWidth = a.getDimension(R.styleable.MNPasswordEditText_psw_cover_bitmap_width, 0f)
        showCursor = a.getBoolean(R.styleable.MNPasswordEditText_psw_show_cursor, true)
        cursorColor = a.getColor(R.styleable.MNPasswordEditText_psw_cursor_color, textColor)
        cursorWidth = a.getDimension(R.styleable.MNPasswordEditText_psw_cursor_width, dp(2f))
        cursorHeight = a.getDimension(R.styleable.MNPasswordEditText_psw_cursor_height, 0f)
        cursorCornerRadius = a.getDimension(R.styleable.MNPasswordEditText_psw_cursor_corner_radius, 0f)
        a.recycle()
        // 格数取布局的 maxLength，没有时 6 位，并限制输入不超过格数
        maxLength = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: 6
        if (filters.none { it is InputFilter.LengthFilter }) filters = filters + InputFilter.LengthFilter(maxLength)
        background = null
        isCursorVisible = false
        isLongClickable = false
        setTextIsSelectable(false)
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 没有给定高度时格子取正方形
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && measuredWidth > 0) {
            val margin = if (style == STYLE_ONESELF) 0f else itemMargin
            val item = (measuredWidth - paddingLeft - paddingRight - margin * (maxLength - 1)) / maxLength
            setMeasuredDimension(measuredWidth, (item + paddingTop + paddingBottom).toInt().coerceAtLeast(measuredHeight))
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // 光标始终在末尾，逐位输入和删除
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val content = text?.toString().orEmpty()
        val left0 = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val margin = if (style == STYLE_ONESELF) 0f else itemMargin
        val item = (width - paddingLeft - paddingRight - margin * (maxLength - 1)) / maxLength
        paint.strokeWidth = borderWidth
        if (style == STYLE_ONESELF) {
            rect.set(left0, top, width - paddingRight.toFloat(), bottom)
            drawBox(canvas, borderColor)
        }
        for (i in 0 until maxLength) {
            val left = left0 + i * (item + margin)
            rect.set(left, top, left + item, bottom)
            val selected = i == content.length && isFocused
            when (style) {
                STYLE_UNDERLINE -> {
                    paint.style = Paint.Style.FILL
                    paint.color = if (selected) borderSelectedColor else borderColor
                    canvas.drawRect(left, bottom - borderWidth, left + item, bottom, paint)
                }
                STYLE_ONESELF -> if (i > 0) {
                    paint.style = Paint.Style.FILL
                    paint.color = borderColor
                    canvas.drawRect(left - borderWidth / 2, top, left + borderWidth / 2, bottom, paint)
                }
                else -> drawBox(canvas, if (selected) borderSelectedColor else borderColor)
            }
            if (i < content.length) drawItem(canvas, content[i].toString(), rect.centerX(), rect.centerY(), item)
            else if (selected && showCursor) drawCursor(canvas, rect.centerX(), rect.centerY(), item)
        }
    }

    private fun drawBox(canvas: Canvas, color: Int) {
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, borderRadius, borderRadius, paint)
        paint.style = Paint.Style.STROKE
        paint.color = color
        val half = borderWidth / 2
        canvas.drawRoundRect(RectF(rect.left + half, rect.top + half, rect.right - half, rect.bottom - half), borderRadius, borderRadius, paint)
    }

    private fun drawItem(canvas: Canvas, char: String, cx: Float, cy: Float, item: Float) {
        paint.style = Paint.Style.FILL
        when (mode) {
            MODE_CIRCLE -> {
                paint.color = coverCircleColor
                canvas.drawCircle(cx, cy, if (coverCircleRadius > 0) coverCircleRadius else item / 8, paint)
            }
            MODE_BITMAP -> coverBitmap?.let {
                val w = if (coverBitmapWidth > 0) coverBitmapWidth else item / 2
                canvas.drawBitmap(it, null, RectF(cx - w / 2, cy - w / 2, cx + w / 2, cy + w / 2), paint)
            }
            else -> {
                paint.color = textColor
                paint.textSize = textSize
                paint.textAlign = Paint.Align.CENTER
                val shown = if (mode == MODE_TEXT) coverText else char
                canvas.drawText(shown, cx, cy - (paint.descent() + paint.ascent()) / 2, paint)
            }
        }
    }

    private fun drawCursor(canvas: Canvas, cx: Float, cy: Float, item: Float) {
        paint.style = Paint.Style.FILL
        paint.color = cursorColor
        val h = if (cursorHeight > 0) cursorHeight else item / 2
        canvas.drawRoundRect(RectF(cx - cursorWidth / 2, cy - h / 2, cx + cursorWidth / 2, cy + h / 2), cursorCornerRadius, cursorCornerRadius, paint)
    }

    companion object {
        // psw_mode 与 psw_style 的取值（R.id 的 Circle/Text/Bitmap/OriginalText 与 StyleDefault/StyleUnderLine/StyleOneself）
        const val MODE_CIRCLE = 0
        const val MODE_TEXT = 1
        const val MODE_BITMAP = 2
        const val MODE_ORIGINAL_TEXT = 3
        const val STYLE_DEFAULT = 0
        const val STYLE_UNDERLINE = 1
        const val STYLE_ONESELF = 2
    }
}

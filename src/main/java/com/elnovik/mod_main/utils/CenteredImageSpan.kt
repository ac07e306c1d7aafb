package com.elnovik.mod_main.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * A custom ImageSpan that positions an image at the center of the text line.
 * This class extends ImageSpan and overrides the draw method to adjust the vertical
 * position of the drawable so that it is centered relative to the text.
 *
 * It ensures the image is vertically aligned to the center of the surrounding text,
 * making it look better inside a TextView when combined with text content.
 *
 * @constructor Creates a new CenteredImageSpan with the given drawable.
 */
class CenteredImageSpan : ImageSpan {
    constructor(d: Drawable) : super(d)

    /**
     * draw below centers on the line whatever alignment is given here.
     */
    constructor(d: Drawable, i: Int) : super(d, i)

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable

        // Calculate y position to center the image vertically
        val lineHeight = paint.fontMetrics
        // For y = 100, ascent = -30, descent = 10, the text center is 90. Bounds 0..40 have center
        // 20, so the shift is 70 and the image spans 70..110.
        val centerY = ((lineHeight.ascent + y + y + lineHeight.descent) / 2 - ((drawable.bounds.bottom + drawable.bounds.top) / 2)).toInt()

        // Save the canvas state, translate to the correct position, and then draw the image
        canvas.save()
        canvas.translate(x, centerY.toFloat())
        drawable.draw(canvas)
        // Restoring keeps the translation from shifting later drawing on this canvas.
        canvas.restore()
    }
}

/*
 * Gives every instance the same Typeface, loaded once from the app's assets at the first
 * construction.
 */
package com.elnovik.lib_core.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 使用应用字体 assets/font/ali.ttf 的 TextView（数字、标题等）
 */
class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = appTypeface(context)
    }

    private companion object {
        /**
         * Shared by all instances, so the font file is read only when the first view is built.
         */
        private var cached: Typeface? = null

        fun appTypeface(context: Context): Typeface =
            cached ?: Typeface.createFromAsset(context.applicationContext.assets, "font/ali.ttf").also { cached = it }
    }
}

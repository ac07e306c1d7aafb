/*
 * Recycles any number of bitmaps at once, skipping nulls and those already recycled.
 */
package app.util

import android.graphics.Bitmap

/**
 * 位图工具
 */
object BitmapUtils {
    /** 回收尚未回收的位图，null 跳过 */
    @JvmStatic
    fun recycle(vararg bitmaps: Bitmap?) {
        bitmaps.forEach { if (it != null && !it.isRecycled) it.recycle() }
    }
}

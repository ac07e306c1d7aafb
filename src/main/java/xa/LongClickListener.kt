/*
 * Takes the long-pressed view and returns Unit, so it reports no consumption.
 */
package xa

import android.view.View

/** 图片长按回调 */
interface LongClickListener {
    fun onLongClick(view: View)
}

/*
 * Splits horizontal spacing evenly across grid columns and puts verticalSpacing above every row
 * except the first, leaving the first headerCount positions without offsets.
 */
package com.elnovik.mod_base.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    var spanCount: Int,
    var spacing: Int = 0,             // 水平间距
    var verticalSpacing: Int = 0,   // 垂直间距
    var headerCount: Int = 0       // Header 的数量
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        if(spanCount == 0) return

        if(position - headerCount < 0) return
        // Rows and columns count from the first item after the headers; with spanCount 3 and
        // spacing 30, columns 0, 1 and 2 get left/right of 0/20, 10/10 and 20/0, so every gap
        // between columns is 30.
        val row = (position - headerCount) / this.spanCount
        val column = (position - headerCount) % this.spanCount

        // 设置水平方向间距
        outRect.left =
            (column * (spacing / spanCount.toFloat())).toInt()
        outRect.right =
            (spacing - (column + 1) * (spacing / spanCount.toFloat())).toInt()

        // 设置上方间距（非首行才设置）
        if (row != 0) {
            outRect.top = verticalSpacing
        }

    }
}

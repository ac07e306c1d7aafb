/*
 * Gives items in a StaggeredGridLayoutManager equal horizontal gaps based on the column each item
 * landed in, and includeEdge chooses whether the outer edges get spacing too.
 */
package com.elnovik.mod_base.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * @param spanCount 列数
 * @param spacing   间隔大小
 * @param includeEdge 是否包含边距
 */
class StaggeredDividerItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //需要的总空格数据
        //spanCount  总共多少列
        //spacing  每个之间相隔多少
        val itemPosition: Int = parent.getChildAdapterPosition(view)

        // 获取 LayoutParams
        val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // spanIndex is the column the layout manager actually placed the item in, which in a
        // staggered grid need not follow the adapter position; the cast above requires a
        // StaggeredGridLayoutManager.
        val spanIndex: Int = lp.spanIndex

        if (includeEdge) {
            //动态获取间距大小
            outRect.left = spacing - spanIndex * spacing / spanCount
            // For example, with spanCount 2 and spacing 20, span 0 gets left 20, right 10 and span
            // 1 gets 10, 20, so the outer edges and the middle gap are all 20.
            outRect.right = (spanIndex + 1) * spacing / spanCount

            // top edge
            if (itemPosition < spanCount) {
                // Top spacing is chosen by adapter position, so only the first spanCount items get
                // it.
                outRect.top = spacing
            }
            // item bottom
            outRect.bottom = spacing
        } else {
            outRect.left = spanIndex * spacing / spanCount

            // Without edges the same spans get 0/10 and 10/0.
            outRect.right = spacing - (spanIndex + 1) * spacing / spanCount

            if (itemPosition >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}

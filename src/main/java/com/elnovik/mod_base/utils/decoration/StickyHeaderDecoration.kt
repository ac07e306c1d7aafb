/*
 * Draws a pinned group header over the top of a list, labelled with the group name of the first
 * visible item. onDrawOver runs after the items are drawn and uses getNextGroupPosition to find
 * where a different group begins. When that item's view comes within the header height of the top,
 * the header slides up so the next group pushes it off.
 */
package com.elnovik.mod_base.utils.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(private val getGroupName: (Int) -> String?) :
    RecyclerView.ItemDecoration() {
    private val headerHeight = 100 // Height of the header in pixels
    private val backgroundPaint: Paint = Paint()
    private val textPaint: Paint = Paint()

    init {
        // Configure background paint
        backgroundPaint.setColor(Color.LTGRAY)

        // Configure text paint
        textPaint.setColor(Color.BLACK)
        textPaint.textSize = 40f
        textPaint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The cast and the !! below require a LinearLayoutManager to be set.
        val layoutManager = parent.getLayoutManager() as LinearLayoutManager?
        val firstVisiblePosition = layoutManager!!.findFirstVisibleItemPosition()

        if (firstVisiblePosition != RecyclerView.NO_POSITION) {
            val currentGroupName: String = getGroupName.invoke(firstVisiblePosition)?:return
            val currentViewHolder =
                parent.findViewHolderForAdapterPosition(firstVisiblePosition)
            // Nothing is drawn when the first visible item has no group name or no bound view
            // holder.
            if(currentViewHolder?.itemView ==null) return

            // Find the first position that belongs to a different group
            val nextGroupPosition = getNextGroupPosition(firstVisiblePosition, state, currentGroupName)
            val nextGroupView = parent.findViewHolderForAdapterPosition(nextGroupPosition)?.itemView

            // Calculate header position, pushed up by the next group's first item
            var headerTop = 0
            // For example, if the next group's first view has top 60, headerTop becomes -40 and
            // the bar spans -40 to 60, ending where that view begins.
            if (nextGroupView != null && nextGroupView.top <= headerHeight) {
                headerTop = nextGroupView.top - headerHeight
            }

            // Draw header background
            c.drawRect(
                0f, headerTop.toFloat(),
                parent.getWidth().toFloat(),
                (headerTop + headerHeight).toFloat(),
                backgroundPaint
            )

            // Draw header text
            c.drawText(
                currentGroupName, 40f,
                (headerTop + headerHeight - 30).toFloat(),
                textPaint
            )
        }
    }

    /**
     * Skips null names and returns itemCount when no later item has a different group; no view
     * holder exists at that position, so the header stays at the top.
     */
    private fun getNextGroupPosition(
        position: Int,
        state: RecyclerView.State,
        currentGroupName: String
    ): Int {
        var nextPosition = position + 1
        while (nextPosition < state.itemCount) {
            val nextGroupName: String? = getGroupName.invoke(nextPosition)
            if (nextGroupName != null && nextGroupName != currentGroupName) {
                return nextPosition
            }
            nextPosition++
        }
        return nextPosition
    }

}

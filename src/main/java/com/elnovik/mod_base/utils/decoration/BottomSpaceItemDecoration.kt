/*
 * Adds bottomSpace pixels below the item at the last adapter position only, leaving extra room at
 * the end of the list; it adds nothing when the RecyclerView has no adapter.
 */
package com.elnovik.mod_base.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpaceItemDecoration(private val bottomSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        val currentPosition = parent.getChildAdapterPosition(view)

        if (currentPosition == itemCount - 1) {
            outRect.bottom = bottomSpace
        }
    }

}

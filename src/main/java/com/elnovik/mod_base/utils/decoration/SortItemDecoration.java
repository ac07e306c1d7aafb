/*
 * Sets horizontal gaps between RecyclerView items from one spacing value split in half, with
 * custom outer edges for the first and last item.
 */
package com.elnovik.mod_base.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首项左侧、末项右侧使用单独边距，其余间隔两侧各取一半间距
 */
public class SortItemDecoration extends RecyclerView.ItemDecoration {

    public int halfSpacing;
    public int firstSpacing;
    public int lastSpacing;

    public SortItemDecoration(int space, int firstSpacing, int lastSpacing) {
        // Integer division drops an odd remainder: space 15 gives 7 per side, so items sit 14
        // pixels apart.
        this.halfSpacing = space / 2;
        this.firstSpacing = firstSpacing;
        this.lastSpacing = lastSpacing;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = firstSpacing;
            outRect.right = halfSpacing;
        } else if (position == state.getItemCount() - 1) {
            outRect.left = halfSpacing;
            outRect.right = lastSpacing;
        } else {
            outRect.right = outRect.left = halfSpacing;

        }

    }
}

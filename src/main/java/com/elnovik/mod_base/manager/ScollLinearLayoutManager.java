/*
 * Makes smoothScrollToPosition on a linear list run a LinearSmoothScroller whose speed reads the
 * speedFactor field each time it is asked, so a call to adjustSpeed changes every later scroll.
 */
package com.elnovik.mod_base.manager;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScollLinearLayoutManager extends LinearLayoutManager {

    public float speedFactor = 25f;
    public Context context;

    public ScollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public void adjustSpeed(float f) {
        // Adds 0.3 per unit of screen density: f = 10 on a density-3 screen gives 10.9.
        this.speedFactor = f + (0.3f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel, so a larger factor scrolls slower; the default
                // 25 on a density-2 screen gives 12.5 ms per pixel.
                return ScollLinearLayoutManager.this.speedFactor / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int i) {
                return ScollLinearLayoutManager.this.computeScrollVectorForPosition(i);
            }
        };
        scroller.setTargetPosition(i);
        startSmoothScroll(scroller);
    }
}

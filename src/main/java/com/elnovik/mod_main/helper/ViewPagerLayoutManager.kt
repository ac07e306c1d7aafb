/*
 * Turns a RecyclerView into a one-item-per-page pager. A PagerSnapHelper settles each scroll on a
 * single child, and page events go to an OnViewPagerListener. The scroll overrides store the
 * signed distance of the latest scroll step in drift, which every callback passes on as drift >=
 * 0. When scrolling goes idle the snapped page is reported, an attach that leaves a single child
 * reports page init, and each detached child is reported with its adapter position.
 */
package com.elnovik.mod_main.helper

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import refresh.OnViewPagerListener

/**
 * 一屏一页的列表：整页吸附，停稳后报告当前页，页面离开屏幕时报告离开的页
 */
class ViewPagerLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {
    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    /** 最近一次滚动的方向，大于 0 为向后 */
    private var drift = 0

    /**
     * onPageInit fires whenever an attach leaves exactly one child, as when the first page of a
     * list is laid out.
     */
    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (childCount == 1) listener?.onPageInit()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            // A drift of zero, as before any scroll, is reported as true, the same as a positive
            // drift.
            listener?.onPageSelected(drift >= 0, getPosition(view))
        }
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Snap helper and child listener are attached here and removed in onDetachedFromWindow, so
        // reattaching the manager does not register the listener twice.
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnChildAttachStateChangeListener(attachListener)
        snapHelper.attachToRecyclerView(null)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // If no child can be found to snap to, for example in an empty list, no page change is
            // reported.
            val view = snapHelper.findSnapView(this) ?: return
            listener?.onPageChanged(getPosition(view), drift >= 0)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}

/*
 * Shows one image full screen by laying a FrameLayout holding a ViewPagerFixed over the activity's
 * decor view. setClickSingleImg must be called before start, which hands the url and the clicked
 * view's size and centre to a PhotoViewerFragment, and the fragment's exit callback removes the
 * overlay.
 */
package com.elnovik.lib_photo

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity

/**
 * 全屏查看图片：从被点击的控件处放大打开，点击、返回或下拉关闭。
 */
object PhotoViewer {

    interface ImageLoader {
        fun show(iv: ImageView, url: String)
    }

    /** 为空时由 PhotoViewerFragment 自己加载 */
    var imageLoader: ImageLoader? = null

    private var url = ""
    private var clickView: View? = null

    fun setImageLoader(loader: ImageLoader): PhotoViewer {
        imageLoader = loader
        return this
    }

    fun setClickSingleImg(data: String, view: View): PhotoViewer {
        url = data
        clickView = view
        return this
    }

    fun start(activity: FragmentActivity) {
        val decor = activity.window.decorView as ViewGroup
        val container = FrameLayout(activity)
        val pager = ViewPagerFixed(activity)
        // A pager whose adapter is backed by a FragmentManager needs a view id to place its
        // fragments in.
        pager.id = View.generateViewId()
        container.addView(pager, FrameLayout.LayoutParams(-1, -1))
        decor.addView(container, FrameLayout.LayoutParams(-1, -1))

        // The enter animation grows the image out of the centre of the clicked view.
        val view = clickView
        val location = IntArray(2)
        val size = IntArray(2)
        // Without a clicked view, size and location stay zero, so exitLocation is (0, 0).
        if (view != null) {
            view.getLocationOnScreen(location)
            size[0] = view.width
            size[1] = view.height
        }
        // The centre of the clicked view: at (100, 200) with size 80×60, this gives (140, 230).
        val exitLocation = intArrayOf(location[0] + size[0] / 2, location[1] + size[1] / 2)
        val fragment = PhotoViewerFragment()
        fragment.setPhotoData(size, exitLocation, url, true)
        fragment.exitListener = object : PhotoViewerFragment.ExitListener {
            override fun onExit() {
                pager.adapter = null
                decor.removeView(container)
            }
        }
        pager.adapter = PhotoViewerPagerAdapter(listOf(fragment), activity.supportFragmentManager)
        // Only the clicked view is cleared; url keeps the last image until the next
        // setClickSingleImg.
        clickView = null
    }
}

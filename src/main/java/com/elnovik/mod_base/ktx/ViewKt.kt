/*
 * Extension helpers for Android views: visibility toggles, focus, size and margins, click
 * debouncing, fragment lookup, inflation, a styled Snackbar and bitmap capture of a view. Most
 * helpers act directly on the receiver, but the click helpers keep their state in locals captured
 * by the listener, so each call keeps its own flags. showAll, hideAll and makeInvisibleAll loop
 * over the null-tolerant show, hide and makeInvisible; showStyledSnackbar builds on
 * applyBackground and setMargins; captureWindowBitmap reports PixelCopy results through
 * notifyPixelCopy.
 */
package com.elnovik.mod_base.ktx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View?.makeInvisible() {
    this ?: return
    visibility = View.INVISIBLE
}
fun View?.show() {
    this ?: return
    visibility = View.VISIBLE
}
fun View?.hide() {
    this ?: return
    visibility = View.GONE
}

fun View.isGone() = visibility == View.GONE
fun View.isVisible() = visibility == View.VISIBLE
fun View.isInvisible() = visibility == View.INVISIBLE

/**
 * Reuses the view's current GradientDrawable, so colour and radius set earlier survive; any other
 * background type is replaced by a fresh drawable. The colour is applied only when index is
 * non-null, and the radius only when progress is zero or more.
 */
fun View?.applyBackground(option: ProgressState) {
    this ?: return
    val background =
        this.background as? GradientDrawable ?: GradientDrawable()
    option.index?.let { background.setColor(it) }
    if (option.progress >= 0) background.cornerRadius =
        option.progress
    this.background = background
}

fun View.disableFocus() {
    isFocusable = false
    isFocusableInTouchMode = false
    clearFocus()
}

fun View.enableFocus() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
}

/**
 * Throws if the view has no layout params yet, since they are dereferenced directly; reassigning
 * them triggers a relayout.
 */
fun View.setSize(width: Int, height: Int) {
    val params = layoutParams
    params.width = width
    params.height = height
    layoutParams = params
}

/**
 * -1 is MATCH_PARENT, so setWidth also stretches the height to the parent, and setHeight does the
 * same for the width.
 */
fun View.setWidth(width: Int) = setSize(width, -1)

fun View.setHeight(height: Int) = setSize(-1, height)

/**
 * A null argument keeps that side's current margin. Nothing happens when the params are not
 * MarginLayoutParams.
 */
fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    layoutParams.let {
        if (it is ViewGroup.MarginLayoutParams) {
            it.setMargins(
                left ?: it.leftMargin,
                top ?: it.topMargin,
                right ?: it.rightMargin,
                bottom ?: it.bottomMargin
            )
            requestLayout()
        }
    }
}

fun showAll(vararg views: View?) =
    views.forEach { it?.show() ?: Unit }

fun hideAll(vararg views: View?) =
    views.forEach { it?.hide() ?: Unit }

fun makeInvisibleAll(vararg views: View?) =
    views.forEach { it?.makeInvisible() ?: Unit }

/**
 * The flag lives in this call's closure and is only touched inside main-thread coroutines. After a
 * click, further clicks within 600 ms are dropped: a click at 0 ms runs, one at 400 ms is ignored,
 * one at 700 ms runs.
 */
fun View.setOnSingleClick(click: (View) -> Unit) {
    var isSingleClick = false
    setOnClickListener {
        MainScope().launch {
            if (isSingleClick) return@launch
            click(this@setOnSingleClick)
            isSingleClick = true
            delay(600)
            isSingleClick = false
        }
    }
}

fun View.setOnSingleClickDelayed(
    click: (View) -> Unit,
    delayed: Long = 600
) {
    var isSingleClick = false
    setOnClickListener {
        MainScope().launch {
            if (isSingleClick) return@launch
            click(this@setOnSingleClickDelayed)
            isSingleClick = true
            delay(delayed)
            isSingleClick = false
        }
    }
}

/**
 * Trace with delayed 1000: lastClickTime starts at 0, so the first click takes the single branch.
 * A second click 400 ms later fails the interval test and fires doubleClick. 301 ms after that,
 * lastClickTime is reset to 0, so the next click counts as a single click again.
 */
fun View.setOnSingleOrDoubleClick(
    singleClick: () -> Unit,
    doubleClick: () -> Unit,
    delayed: Long = 1000
) {
    var lastClickTime = 0L
    var isSingleClick = false
    var isDoubleClick = false

    setOnClickListener {
        if (System.currentTimeMillis() - lastClickTime > delayed) {
            if (isSingleClick) return@setOnClickListener
            isSingleClick = true
            singleClick()
            lastClickTime = System.currentTimeMillis()
            MainScope().launch {
                delay(300)
                isSingleClick = false
            }
        } else {
            // A second click inside the interval counts as a double click
            MainScope().launch {
                if (isDoubleClick) return@launch
                isDoubleClick = true
                doubleClick()
                delay(301)
                isSingleClick = false
                lastClickTime = 0
                isDoubleClick = false
            }
        }
    }
}

fun View.setOnLongClick(longClick: (View) -> Unit) {
    setOnLongClickListener {
        longClick(this)
        true
    }
}

/**
 * Any result other than SUCCESS is dropped, so the callback never hears of a failed copy.
 */
fun notifyPixelCopy(callback: (Bitmap) -> Unit, bitmap: Bitmap, result: Int) {
    if (result == PixelCopy.SUCCESS) {
        callback(bitmap)
    }
}
/**
 * The lookup tag is T's class name. The new instance is not added to the manager, so it is only
 * found on later calls if the caller adds it with that tag.
 */
inline fun <reified T : Fragment> FragmentManager.getOrCreateFragment(): T {
    return findFragmentByTag(T::class.java.name) as T?
            ?: T::class.java.newInstance() as T
}

/**
 * Matches the tag that FragmentPagerAdapter gives each page: the pager's view id plus the page
 * position.
 */
fun ViewPager.findPagerFragment(fm: FragmentManager, position: Int): Fragment? {
    return fm.findFragmentByTag("android:switcher:${id}:${position}")
}

/**
 * If the reflection step throws, the exception is only printed and setCurrentItem still runs.
 */
fun ViewPager.setPagerItem(item: Int=0, smoothScroll: Boolean=true) {
    try {
        val clazz: Class<*> = Class.forName("androidx.viewpager.widget")
        val field = clazz.getDeclaredField("mCurItem")
        field.isAccessible = true
        field.setInt(this, item)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    setCurrentItem(item, smoothScroll)
}
/**
 * attachToRoot is false, so the parent's layout params apply to the root view but the view is not
 * added to the parent.
 */
fun ViewGroup.inflateFromGroup(layoutRes: Int): View {
    return LayoutInflater.from(this.context).inflate(layoutRes, this, false)
}

/**
 * With a null root, layout_ attributes on the inflated root are not turned into layout params.
 */
fun Context.inflateFromContext(layoutRes: Int): View {
    return LayoutInflater.from(this).inflate(layoutRes, null, false)
}

/**
 * The default bottom margin is 16 dp. The left margin is passed by position, the top margin keeps
 * its value, and the corners get an 8 dp radius.
 */
fun Snackbar.showStyledSnackbar(bottomMargin: Int = context.dpToPixels(16f)) {
    val context = this@showStyledSnackbar.context
    (view as FrameLayout).apply {
        val background = ProgressState().apply {
            progress = context.dpToPixels(8f).toFloat()
        }
        applyBackground(background)
        setMargins(
            context.dpToPixels(16f),
            right = context.dpToPixels(16f),
            bottom = bottomMargin
        )
    }
    show()
}

/**
 * The first view shows at once and view n after n × interval ms; with interval 100, the view at
 * index 2 appears after 200 ms. Handler() binds to the calling thread's looper, so call this from
 * a looper thread.
 */
fun showStaggered(interval: Long, vararg views: View?) {
    if (views.isEmpty()) return
    views[0]?.show()
    for (num in 1 until views.size) {
        val view = views[num]
        Handler()
            .postDelayed({ view.show() }, num * interval)
    }
}

@Deprecated(message = "图片超过屏幕时会crash @see View.screenShot()")
fun View.captureBitmap(handle: (Bitmap) -> Unit) {
    isDrawingCacheEnabled = true
    buildDrawingCache()
    val bitmap = drawingCache!!
     handle(bitmap)
    isDrawingCacheEnabled = false
}


/**
 * On API 28 and up, PixelCopy copies the view's area of the window, with the rectangle taken from
 * getLocationInWindow, and the result is delivered on the main looper. Older versions draw the
 * view onto a canvas shifted by its scroll offset. A zero width or height makes createBitmap
 * throw; the exception is caught and the callback is not called.
 */
fun View.captureWindowBitmap(window: Window, callback: (Bitmap) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val locationOfViewInWindow = IntArray(2)
        this.getLocationInWindow(locationOfViewInWindow)
        val viewRectFOnScreen =
            Rect(
                locationOfViewInWindow[0],
                locationOfViewInWindow[1],
                locationOfViewInWindow[0] + this.width,
                locationOfViewInWindow[1] + this.height
            )
        try {
            val captureBitmap = Bitmap.createBitmap(this.width,
                this.height, Bitmap.Config.ARGB_8888)
            PixelCopy.request(window, viewRectFOnScreen, captureBitmap,  {
                notifyPixelCopy(callback, captureBitmap, it)
            }, Handler(Looper.getMainLooper()))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    } else {
       try {
           val bitmap1 = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
           val canvas = Canvas(bitmap1)
           canvas.translate(-this.scrollX.toFloat(), -this.scrollY.toFloat())
           this.draw(canvas)
           callback(bitmap1)
       }catch (e: Exception){
          System.gc()
       }
    }
}

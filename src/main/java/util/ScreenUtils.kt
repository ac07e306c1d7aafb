/*
 * Gives screen sizes in pixels or dp without a caller Context. Width comes from the application
 * instance and height from the given activity.
 */
package util

import android.app.Activity
import android.content.Context
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.ktx.getScreenHeight
import com.elnovik.mod_base.ktx.getScreenWidth

/**
 * 屏幕尺寸：不需要传 Context 的写法，取应用的 Context
 */
object ScreenUtils {
    /** 屏幕宽度（px） */
    fun screenWidth(): Int = BaseApplication.getInstance().getScreenWidth()

    fun getScreenWidth(): Int = screenWidth()

    /** 屏幕宽度（dp） */
    fun getDensityWidth(): Float = pxToDp(BaseApplication.getInstance(), screenWidth())

    /** 屏幕高度（dp） */
    fun getDensityHeight(activity: Activity): Float = pxToDp(activity, activity.getScreenHeight())

    /**
     * Divides by density, so 1080 px at density 3.0 gives 360 dp.
     */
    fun pxToDp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density
}

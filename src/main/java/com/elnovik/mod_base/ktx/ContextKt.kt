/*
 * Stateless extension helpers on Context, plus one on Activity. They cover starting activities,
 * the clipboard, dp/px conversion, theme attributes, toasts, Glide caches, notification channels,
 * drawables, app metadata, screen and system-bar sizes, network state, fonts and configuration
 * checks. Each helper reads system services, resources or the theme of its receiver and returns
 * directly. No state is shared between them, so they can be called in any order. The two
 * attr-resolving helpers recycle their TypedArray in a finally block, so it is released even when
 * reading throws.
 */
package com.elnovik.mod_base.ktx

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Display
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide
import com.elnovik.mod_base.R
import com.elnovik.mod_base.base.app.BaseApplication

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Modlue [startActivity] 启动 Activity
 */
inline fun <reified T: Activity> Context.launchActivity(
    bundle: Bundle? = null
) {
    // The reified type parameter makes T::class.java available at runtime. Extras are copied only
    // when a bundle is given.
    Intent(this, T::class.java).apply {
        bundle?.let {
            putExtras(it)
        }
    }.also {
        startActivity(it)
    }
}




/**
 * Modlue [getClipboardText] 获取剪切板的文本内容
 */
fun Context.getClipboardText(): String {
    (this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let {
        // Returns the first clip item's text as a String. It returns an empty string when there is
        // no primary clip, no item or no text.
        return if (it.hasPrimaryClip()) it.primaryClip?.getItemAt(0)?.text?.toString() ?: "" else ""
    }
}





/**
 * Modlue [pxToDp] 像素转 dp
 */
fun Context.pxToDp(pxVal: Float): Int {
    // Adding 0.5f before truncation rounds to the nearest integer. At density 3.0, 47px gives
    // 15.67 + 0.5 = 16.17, which becomes 16.
    return (pxVal / this.resources.displayMetrics.density + 0.5f).toInt()
}



/**
 * Modlue [resolveColorAttr] Resolves the color value of the provided attr resource.
 *
 * @param attr the attr resource to resolve.
 * @param fallbackColorRes supplies the color when the resolved value is 0; null by default.
 */
@CheckResult
fun Context.resolveColorAttr(@AttrRes attr: Int,fallbackColorRes: (()-> Int)? = null): Int {
    // Only one attr is requested, so its value sits at index 0 of the typed array.
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    return try {
        val value = typedArray.getColor(0, 0)
        // A resolved 0 means the attr is unset or a fully transparent black. Either way the
        // fallback lambda supplies the color when one is given.
        if (value == 0 && fallbackColorRes != null){
            fallbackColorRes()
        }else{
            value
        }
    } finally {
        // Recycling in finally returns the TypedArray even if getColor or the fallback throws.
        typedArray.recycle()
    }
}




/**
 * Modlue [resolveDrawableAttr] Resolves the drawable value of the given attr resource, may be null.
 */
@CheckResult
fun Context.resolveDrawableAttr(@AttrRes attr: Int, fallbackDrawable: (()-> Drawable)? = null): Drawable? {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    return try {
        // getDrawable yields null when the attr has no drawable value. Only then is the fallback
        // invoked.
        val value = typedArray.getDrawable(0)
        if (value == null && fallbackDrawable != null){
            fallbackDrawable()
        }else value
    } finally {
        typedArray.recycle()
    }
}




/**
 * Modlue [dpToPx] dp 转像素
 */
fun Context.dpToPx(dpVal: Float): Int {
    // Same rounding as pxToDp. At density 2.625, 10dp gives 26.25 + 0.5 = 26.75, which becomes 26.
    return (dpVal * this.resources.displayMetrics.density + 0.5f).toInt()
}






/**
 * Modlue [showToast] 显示 Toast
 */
fun Context?.showToast(message: CharSequence, slowDuration: Boolean = false) {
    try {
        if (message.isNotBlank()){
            // A null receiver falls back to the application context. Blank messages show nothing.
            // Messages over 30 characters use LENGTH_LONG even without slowDuration. Any exception
            // from makeText or show is caught and ignored.
            Toast.makeText(this ?: BaseApplication.getInstance().applicationContext, message, if (slowDuration || message.length > 30) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
    }
}




/**
 * Modlue [clearGlideCache] 清楚缓存
 */
fun Context.clearGlideCache(){
    // Glide requires clearMemory on the main thread, so this helper must be called from there.
    // Disk clearing is moved off it because Glide requires a background thread for that.
    Glide.get(this).clearMemory()
    // 磁盘缓存在后台线程清理
    MainScope().launch(Dispatchers.IO) {
        Glide.get(this@clearGlideCache).clearDiskCache()
    }
}





/**
 * Modlue [copyContent] 复制内容
 */
fun Context.copyContent(content: String, finish: ()-> Unit = {}){
    // The clip is stored with a null label. finish runs synchronously right after the clipboard is
    // set.
    this.getSystemService(Context.CLIPBOARD_SERVICE).also {
        (it as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, content))
        finish()
    }
}




/**
 * Modlue [createNotificationChannel] 创建通知渠道
 */
fun Context.createNotificationChannel(
    channelId: String,
    channelName: String,
    channelDesc: String = "",
    importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    enableVibration: Boolean = true,
    lightColor: Int = Color.GREEN,
    showBadge: Boolean = false
) {
    // NotificationChannel exists only from API 26. On older devices the function does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationChannel(channelId, channelName, importance).let {
          it.description = channelDesc
          it.enableLights(true)                // 开启指示灯
          it.lightColor = lightColor           // 指示灯颜色
          it.enableVibration(enableVibration)  // 是否手机震动
          it.setShowBadge(showBadge)           // 是否在桌面icon上显示小红点
          manager.createNotificationChannel(it)
        }
    }
}




/**
 * Modlue [dpToPixels] 获取像素大小
 */
fun Context.dpToPixels(dp: Float): Int {
    // Uses the same nearest-integer rounding as dpToPx.
    val density = resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
}



/**
 * Modlue [getTintedDrawable] 获取着色后的 Drawable
 */
@CheckResult
fun Context.getTintedDrawable(
    @DrawableRes id: Int,
    @ColorInt tint: Int? = null
): Drawable {
    // The !! throws a NullPointerException when the id cannot be loaded as a drawable.
    var drawable = ContextCompat.getDrawable(this, id)!!
    tint?.let {
        // Tinting goes through the DrawableCompat wrapper. With a null tint, the drawable is
        // returned as loaded.
        drawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(drawable, it)
    }
    return drawable
}




/**
 * Modlue [getAppIconRes] 获取应用程序图标资源
 */
fun Context.getAppIconRes(
): Int {
    val packageManager: PackageManager = packageManager
    // Stays -1 when the package lookup fails. A successful lookup returns applicationInfo.icon,
    // which is 0 when no icon is declared.
    var iconRes = -1
    try {
        val applicationInfo: ApplicationInfo =
            packageManager.getApplicationInfo(packageName, 0)
        iconRes = applicationInfo.icon
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return iconRes
}




/**
 * Modlue [getAppLabel] 获取应用程序名称
 */
fun Context.getAppLabel(
): String {
    val packageManager: PackageManager = packageManager
    // Stays an empty string when the package lookup fails.
    var label = ""
    try {
        val applicationInfo: ApplicationInfo =
            packageManager.getApplicationInfo(packageName, 0)
        label = applicationInfo.loadLabel(packageManager).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return label
}





/**
 * Modlue [getColorCompat] 获取颜色
 */
fun Context.getColorCompat(id: Int): Int =
    ContextCompat.getColor(this, id)



/**
 * Modlue [getDrawableWithBounds] 获取已按自身最小宽高设置边界的 Drawable
 */
fun Context.getDrawableWithBounds(@DrawableRes id: Int): Drawable? {
    // Bounds are set to the drawable's minimum size. APIs such as TextView.setCompoundDrawables
    // draw with the existing bounds and need them set first.
    return ContextCompat.getDrawable(this, id)?.also {
        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
    }
}





/**
 * Modlue [getNavigationBarHeight] 获取导航栏高度
 */
fun Activity.getNavigationBarHeight(): Int {
    val windowManager = windowManager
    val display = windowManager.defaultDisplay

    val displaySize = Point()
    val realDisplaySize = Point()
    // getSize may leave out system decorations, while getRealSize covers the whole physical
    // display. Their height difference is the space the navigation bar takes.
    display.getSize(displaySize)
    display.getRealSize(realDisplaySize)

    val resources = resources
    // getIdentifier returns 0 when the dimen is absent. getDimensionPixelSize(0) then throws
    // Resources.NotFoundException.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    val navigationBarHeight = resources.getDimensionPixelSize(resourceId)

    // Only return the height of the navigation bar if the real display size is larger than the screen resolution.
    return if (realDisplaySize.y - displaySize.y > navigationBarHeight - 10)
        navigationBarHeight
    else
        0
}




/**
 * Modlue [getActiveNetworkInfo] 获取网络信息
 */
fun Context.getActiveNetworkInfo(): NetworkInfo? {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A non-null result always means a connected network. No active network and a disconnected one
    // both give null.
    val info = cm.activeNetworkInfo
    if (info == null || !info.isConnected) {
        return null
    }
    return info
}




/**
 * 获取一个简单组件用户可选择且拥有本地背景颜色的Drawable
 */
fun Context.getSelectableItemBackground(): Drawable? {
    val outValue = TypedValue()
    val attrs = intArrayOf(android.R.attr.selectableItemBackground)
    // The attr is read from this context's theme. The single requested attr is at index 0.
    val typedArray = this.theme.obtainStyledAttributes(outValue.resourceId, attrs)
    val foregroundDrawable = typedArray.getDrawable(0)

    // The drawable returned by getDrawable stays usable after the TypedArray is recycled.
    typedArray.recycle()
    return foregroundDrawable
}





/**
 * 获取一个无边框的简单组件用户可选择且拥有本地背景颜色的Drawable
 */
fun Context.getSelectableItemBackgroundBorderless(): Drawable? {
    val outValue = TypedValue()
    val attrs = intArrayOf(android.R.attr.selectableItemBackgroundBorderless)
    val typedArray = this.theme.obtainStyledAttributes(outValue.resourceId, attrs)
    val foregroundDrawable = typedArray.getDrawable(0)

    typedArray.recycle()
    return foregroundDrawable
}





/**
 * Modlue [getScreenHeight] 获取屏幕高度
 */
fun Context.getScreenHeight(): Int {
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = wm.defaultDisplay
    val size = Point()
    // This is the app's display area, not necessarily the physical screen. It can be smaller than
    // getRealSize by the navigation bar, as getNavigationBarHeight relies on.
    display.getSize(size)
    return size.y
}






/**
 * Modlue [getScreenWidth] 获取屏幕宽度
 */
fun Context.getScreenWidth(): Int {
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = wm.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size.x
}




/**
 * Modlue [getStatusBarHeight] 获取状态栏高度
 */
fun Context.getStatusBarHeight(): Int {
    // A missing system dimen (id 0) or a non-positive value falls back to the module's dimen_24dp.
    val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    var statusBarHeight = 0
    if (resourceId > 0) {
        statusBarHeight = this.resources.getDimensionPixelOffset(resourceId)
    }
    if (statusBarHeight <= 0) {
        statusBarHeight =
            this.resources.getDimensionPixelOffset(R.dimen.dimen_24dp)
    }
    return statusBarHeight
}





/**
 * Modlue [createTypefaceFromAsset] 根据给定的资源路径创建Typeface对象。
 */
fun Context.createTypefaceFromAsset(assetPath: String): Typeface? {
    return Typeface.createFromAsset(getAssets(), assetPath)
}



/**
 * Modlue [isWifiConnected] 获取WiFi状态是否已连接.
 */
fun Context.isWifiConnected(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetworkInfo
    // "== true" turns a null network into false. The && short-circuits, so network is known
    // non-null when its type is read.
    return network?.isConnected == true && network.type == ConnectivityManager.TYPE_WIFI
}



/**
 * Modlue [isDarkMode] 检测 UI 模式( true:深色模式)
 */
fun Context.isDarkMode(): Boolean {
    val mode = resources.configuration.uiMode
    // The infix and binds tighter than ==, so the mask is applied first. For uiMode 0x21, 0x21 and
    // 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so the result is true.
    return mode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}



/**
 * Modlue [hasPermissions] 获取申请权限的状态
 */
fun Context.hasPermissions(vararg permissions: String): Boolean {
    // Stops at the first permission not granted. An empty argument list returns true.
    // checkCallingOrSelfPermission also counts a permission held by an IPC caller.
    for (permission in permissions) {
        if (this.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return false // 拒绝获取权限
        }
    }
    return true // 已获取权限

}



/**
 * Modlue [isLandscape] 检查设备当前是否正在使用横向屏幕方向
 */
fun Context.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}



/**
 * Modlue [areNotificationsEnabled] 获取通知是否开启
 */
fun Context.areNotificationsEnabled(): Boolean {
    // Reflects only the app-wide notification switch, not the state of individual channels.
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}


/**
 * Modlue [isPortrait] 检查设备当前是否正在使用纵向屏幕方向
 */
fun Context.isPortrait(): Boolean {
    // isPortrait and isLandscape are not complements. With ORIENTATION_UNDEFINED both return
    // false.
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

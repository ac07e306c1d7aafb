/*
 * Makes a window draw edge to edge with transparent status and navigation bars.
 */
package pb

import android.graphics.Color
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat

/**
 * 窗口设置：沉浸式状态栏
 */
object WindowHelper {
    /** 内容画到系统栏下面，状态栏和导航栏透明 */
    fun setImmersive(window: Window) {
        // With this set to false the decor no longer pads for the system bars, so views must apply
        // the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}

/** activity 1.8 的 enableEdgeToEdge()：这里的 activity 1.3.1 还没有，效果同 [WindowHelper.setImmersive] */
fun ComponentActivity.enableEdgeToEdge() = WindowHelper.setImmersive(window)

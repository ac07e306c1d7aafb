/*
 * Extension helpers that work out whether the app should render dark, check whether a named
 * service is running, and show a snackbar. isDarkMode reads the stored theme setting and maps it
 * to a boolean.
 */
package ui.theme

import android.app.ActivityManager
import android.app.ActivityManager.RunningServiceInfo
import android.content.Context
import android.text.TextUtils
import app.settings.ThemeType
import com.google.android.material.snackbar.Snackbar
import com.elnovik.mod_base.ktx.dpToPixels
import com.elnovik.mod_base.ktx.isSystemDarkMode
import user.UserManager

fun Context.lightThemeResId(): Int {
    val settings by lazy { UserManager.settingsStore() }
    return android.R.style.Theme_Light
}

fun Context.isDarkMode(): Boolean {
    val settings by lazy { UserManager.settingsStore() }
    val currTheme = settings.themeSetting.value
    // Only the follow-system value asks the device; any unrecognised stored value falls through to
    // false below.
    return if (currTheme == ThemeType.FOLLOW_SYSTEM.value) {
        isSystemDarkMode
    } else when (currTheme) {
        ThemeType.LIGHT.value -> false
        ThemeType.DARK.value -> true
        else -> false
    }
}

fun Context.isServiceRunning(ServiceName: String): Boolean {
    if (TextUtils.isEmpty(ServiceName)) {
        return false
    }
    val myManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Asks the system for at most 1000 running services, then compares each fully qualified class
    // name exactly.
    val runningService =
        myManager.getRunningServices(1000) as ArrayList<RunningServiceInfo>
    for (i in runningService.indices) {
        if (runningService[i].service.className == ServiceName) {
            return true
        }
    }
    return false
}

fun Snackbar.showSnackbar(bottomMargin: Int = dpToPixels(context, 16f)) {
    show()
}

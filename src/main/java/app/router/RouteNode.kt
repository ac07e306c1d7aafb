/*
 * Base for route nodes that may override priority (default 5), return true from shouldIntercept
 * for a Navigator, and release state in onCleared.
 */
package app.router

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import com.therouter.router.Navigator
import java.lang.ref.SoftReference

abstract class RouteNode {

    open val priority: Int get() = 5
    var bundle: Bundle = Bundle()

    @CallSuper
    open fun shouldIntercept(context: Context, navigator: Navigator): Boolean {
        return false
    }

    open fun onCleared() {}

    fun getCurrentActivity(): Activity? {
        // Null if the key is missing, the soft reference was cleared, or the value is not an
        // Activity.
        return (RouterInternals.arguments()["therouter_object_current_activity"] as SoftReference<*>?)?.get() as? Activity
    }
}

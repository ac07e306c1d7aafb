/*
 * Answers whether a runtime permission is granted right now, without requesting it.
 */
package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * 运行时权限查询
 */
class PermissionHelper(private val activity: Activity) {
    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun hasPermission(permission: String): Boolean = isGranted(permission)
}

/*
 * Reads the version name of the app's own package from PackageManager and returns an empty string
 * when that name is null.
 */
package nb

import com.elnovik.mod_base.base.app.BaseApplication

/**
 * 应用版本信息
 */
object AppVersion {
    fun versionName(): String {
        val app = BaseApplication.getInstance()
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}

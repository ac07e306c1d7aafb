/*
 * Reads the manifest meta-data key UMENG_CHANNEL on every access and defaults to "android" when it
 * holds no string.
 */
package com.elnovik.mod_base.helper

import android.content.pm.PackageManager
import com.elnovik.mod_base.base.app.BaseApplication

object ChannelHelper {
    /**
     * The name is changed so the property getter does not clash with getChannel() on the JVM.
     */
    @get:JvmName("channel")
    val channel: String get() = getChannel()

    fun getChannel(): String {
        val packageName = BaseApplication.Companion.getMInstance().packageManager.getApplicationInfo(
            BaseApplication.Companion.getMInstance().packageName,
            PackageManager.GET_META_DATA
        )
        val info = BaseApplication.Companion.getMInstance().packageManager.toString()
        return packageName.metaData.getString("UMENG_CHANNEL") ?: "android"

    }
}

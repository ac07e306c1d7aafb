package com.elnovik.mod_base.helper

import android.content.pm.PackageManager
import com.elnovik.mod_base.base.app.BaseApplication
import nb.q_2

object ChannelHelper {
    fun getChannel(): String {
        val packageName = BaseApplication.Companion.getMInstance().packageManager.getApplicationInfo(
            q_2.b(),
            PackageManager.GET_META_DATA
        )
        val info = BaseApplication.Companion.getMInstance().packageManager.toString()
        // Returns "android" when the channel key is absent from the meta-data.
        return packageName.metaData.getString("UMENG_CHANNEL") ?: "android"

    }
}

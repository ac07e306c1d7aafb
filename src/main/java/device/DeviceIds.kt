/*
 * Blocks the calling thread with runBlocking until the suspend DeviceHelper.fetchDeviceId returns,
 * then hands back its result.
 */
package device

import android.content.Context
import com.elnovik.mod_base.helper.DeviceHelper
import kotlinx.coroutines.runBlocking

/**
 * 设备标识：同步读取 OAID（设备不支持时为空串）
 */
object DeviceIds {
    fun getOaid(context: Context): String? = runBlocking { DeviceHelper.fetchDeviceId(context) }
}

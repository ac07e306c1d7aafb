/*
 * Stateless device lookups: Android ID, IMEI, wlan0 MAC address, connection type, OAID and the
 * system user agent. Most of them return an empty string or 0 when the data is unavailable.
 * fetchDeviceId suspends until the OAID library reports back through ContinuationCallback.
 */
package com.elnovik.mod_base.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object DeviceHelper {
    /**
     * 获取 ANDROID_ID
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
    }

    /**
     * 获取设备IMEI
     */
    @RequiresPermission("android.permission.READ_PRIVILEGED_PHONE_STATE")
    @SuppressLint("HardwareIds")
    fun getImei(context: Context): String {
        // From Android 10, regular apps cannot read the IMEI, so this returns "" without querying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ""
        }
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // 检查权限
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        ) {
            return ""
        } else {
            // 有权限
            return try {
                // API 26 and above use imei; older releases fall back to deviceId.
                val imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    telephonyManager.imei
                else
                    telephonyManager.deviceId
                // A null IMEI throws here and, like a SecurityException, is caught and turned into
                // "".
                imei!!
            } catch (e: Exception) {
                ""
            }
        }
    }

    fun getWlanMacAddress(): String {

        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                if (networkInterface.name.equals("wlan0", ignoreCase = true)) {
                    // Stops and returns "" if wlan0 exposes no hardware address.
                    val macBytes = networkInterface.hardwareAddress ?: return ""

                    val mac = java.lang.StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon. Formatter
                        // treats a negative Byte as unsigned, so bytes 0x02 and 0xAB give
                        // "02:AB:", and the trailing colon is then removed.
                        mac.append(String.format("%02X:", b))
                    }
                    if (mac.length > 0) {
                        mac.deleteCharAt(mac.length - 1)
                    }
                    return mac.toString()
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        // Reached when no wlan0 interface exists or interface enumeration throws SocketException.
        return ""
    }

    /**
     * 获取网络类型
     * @param context Context
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    fun getNetworkType(context: Context): Int {
        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Codes are 0 for no or unknown network, 1 for Wi-Fi and 2 for cellular. Wi-Fi is checked
        // first, so a network with both transports reports 1.
        val network = connectivityManager.activeNetwork ?: return 0
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return 0
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                1
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                2
            }

            else -> {
                0
            }
        }
    }

    /**
     * Suspends until ContinuationCallback resumes it. Returns "" immediately when DeviceID.supportedOAID is
     * false.
     */
    suspend fun fetchDeviceId(context: Context): String = suspendCancellableCoroutine { continuation ->
        if (!com.github.gzuliyujiang.oaid.DeviceID.supportedOAID(context)) {
            continuation.resume("")
            return@suspendCancellableCoroutine
        }

        com.github.gzuliyujiang.oaid.DeviceID.getOAID(context, ContinuationCallback(continuation))
    }

    fun getUserAgent(): String {
        // Reads the http.agent system property and returns "" if it is unset.
        val defaultUserAgent = System.getProperty("http.agent")
        return defaultUserAgent ?: ""
    }
}

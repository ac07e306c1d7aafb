/*
 * Collects device and network identifiers and sends them, with the stored oaid, to MainRepository
 * through the base view model's launch. reportStart and reportFinish are the entry points: they
 * make sure UserManager settings hold an oaid, taking it from DeviceIds or, failing that, from
 * UmengHelper's callback, before calling initStart or initFinish. Those build a flat parameter
 * map, read the oaid back from settings, and pass the map through ParamSigner.sign to removeRecord
 * or saveRecord. The other helpers supply the map's values and return an empty string or 0 on
 * failure instead of throwing.
 */
package com.elnovik.mod_main.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_main.connect.main.MainRepository
import app.database.PhoneNum
import device.DeviceIds
import locator.ServiceLocator
import nb.ParamSigner
import app.sdk.UmengHelper
import user.UserManager
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.HashMap

open class BaseClickViewModel : BaseViewModel() {
    /**
     * Holds a list of PhoneNum items for observers; this class only declares it and never assigns
     * it.
     */
    val itemsLiveData = MutableLiveData<List<PhoneNum>>()

    /**
     * Looked up again from ServiceLocator on every read rather than cached.
     */
    val localStore
        get() = ServiceLocator.getInstance().getLocalStore()

    /**
     * Any exception from the secure settings lookup is printed and turned into an empty string.
     */
    fun getAndroidId(context: Context): String {
        return try {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Any exception, such as a failed cast or an error from the call, is printed and gives an
     * empty string.
     */
    fun getDeviceId(context: Context): String {
        return try {
            val tm: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return tm.getDeviceId()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The repository singleton is fetched on first use of currentConnec and reused after that.
     */
    private val mainConnect = lazy { MainRepository.getInstance() }
    val currentConnec: MainRepository by mainConnect

    /**
     * A null or empty http.agent property becomes an empty string.
     */
    val userAgent: String
        get() {
            val ua = System.getProperty("http.agent")
            return if (ua.isNullOrEmpty()) "" else ua
        }

    /**
     * Only the interface named wlan0 is read, ignoring case; when none exists, no address is
     * readable or a SocketException occurs, the result is empty.
     */
    val wlanMacAddress: String
        get() {
            try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (anInterface in interfaces) {
                    if (!anInterface.name.equals("wlan0", true)) continue
                    val macBytes = anInterface.hardwareAddress ?: return ""
                    val sb = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A
                        // and 0x1B give "0A:1B:".
                        sb.append(String.format("%02X:", b))
                    }
                    if (sb.isNotEmpty()) {
                        // Drops the trailing colon, so "0A:1B:" becomes "0A:1B".
                        sb.deleteCharAt(sb.length - 1)
                    }
                    return sb.toString()
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            }
            return ""
        }

    /** The call forms subclasses use for userAgent and wlanMacAddress */
    @JvmName("userAgentOf")
    fun getUserAgent(): String = userAgent
    @JvmName("wlanMacAddressOf")
    fun getWlanMacAddress(): String = wlanMacAddress

    //获取网络类型
    fun getNetworkType(context: Context): Int {
        // Returns 0 when there is no active network or no capabilities for it.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return 0
        //该方法用于获取NetworkCapabilities对象，该对象用于描述网络连接的 功能特征
        val activeNetwork = connectivityManager.getNetworkCapabilities(network)
        return if (activeNetwork == null) {
            0
        } else {
            // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transport gives 1;
            // other transports give 0.
            when {
                //检查网络是否是WIFI连接
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    1
                }
                //检查网络是否是蜂窝网络连接
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    2
                }
                else -> 0
            }
        }
    }

    /**
     * Expects the oaid to be in settings already, since it is read inside the launched block;
     * reportFinish guarantees this.
     */
    fun initFinish(androidId: String, umengId: String, mac: String, ua: String, imei: String,network: Int) {
        launch({
            val map = HashMap<String, Any?>()
            map["oaid"] = UserManager.getSettings().oaid
            map["android_id"] = androidId
            map["umeng_id"] = umengId
            map["mac"] = mac
            map["ua"] = ua
            map["network"] = network
            // system_type is always 1 here.
            map["system_type"] = 1
            map["system_version"] = Build.VERSION.RELEASE
            map["phone_model"] = Build.MODEL
            map["imei"] = imei
            // The empty lambdas and both false flags are passed to launch, so nothing is handled
            // after the call.
            currentConnec.saveRecord(ParamSigner.sign(map))
        }, {}, {
        }, isShowDialog = false, isShowToast = false)
    }

    /**
     * Sends the same fields as initFinish plus is_first, but to removeRecord.
     */
    fun initStart(isFirst: Int, androidId: String, umengId: String, mac: String, ua: String, imei: String,network: Int) {
        launch({
            val map = HashMap<String, Any?>()
            map["oaid"] = UserManager.getSettings().oaid
            map["android_id"] = androidId
            map["umeng_id"] = umengId
            map["mac"] = mac
            map["ua"] = ua
            map["network"] = network
            map["system_type"] = 1
            map["system_version"] = Build.VERSION.RELEASE
            map["phone_model"] = Build.MODEL
            map["imei"] = imei
            map["is_first"] = isFirst
            currentConnec.removeRecord(ParamSigner.sign(map))
        }, {}, {
        }, isShowDialog = false, isShowToast = false)
    }

    //本地没有oaid时先获取oaid再上报
    fun reportFinish(androidId: String, umengId: String, mac: String, ua: String, imei: String, network: Int) {
        // A non-empty stored oaid skips the lookup and reports at once.
        if ((UserManager.getSettings().oaid).isNotEmpty()) {
            initFinish(androidId, umengId, mac, ua, imei, network)
        } else {
            val oaid = DeviceIds.getOaid(BaseApplication.getContext())
            // When DeviceIds gives an empty oaid, the report waits for UmengHelper's callback; a
            // null result there means initFinish is never called.
            if (oaid!!.isEmpty()) {
                UmengHelper.fetchOaid(BaseApplication.getContext()) {
                    if (it != null) {
                        UserManager.getSettings().setOaid(it)
                        initFinish(androidId, umengId, mac, ua, imei, network)
                    }
                }
            } else {
                // Stores the oaid before reporting because initFinish reads it from settings, not
                // from a parameter.
                UserManager.getSettings().setOaid(oaid)
                initFinish(androidId, umengId, mac, ua, imei, network)
            }
        }
    }

    //本地没有oaid时先获取oaid再上报
    fun reportStart(isFirst: Int, androidId: String, umengId: String, mac: String, ua: String, imei: String, network: Int) {
        // Same oaid resolution as reportFinish, ending in initStart so is_first is passed along.
        if ((UserManager.getSettings().oaid).isNotEmpty()) {
            initStart(isFirst, androidId, umengId, mac, ua, imei, network)
        } else {
            val oaid = DeviceIds.getOaid(BaseApplication.getContext())
            if (oaid!!.isEmpty()) {
                UmengHelper.fetchOaid(BaseApplication.getContext()) {
                    if (it != null) {
                        UserManager.getSettings().setOaid(it)
                        initStart(isFirst, androidId, umengId, mac, ua, imei, network)
                    }
                }
            } else {
                UserManager.getSettings().setOaid(oaid)
                initStart(isFirst, androidId, umengId, mac, ua, imei, network)
            }
        }
    }
}

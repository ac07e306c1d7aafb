/*
 * Wraps JsonUtils for JSON in and out, logs objects as JSON under one tag, and writes a user
 * profile as JSON into the current user's directory.
 */
package util

import android.util.Log
import com.calnevo.lib_repository.AppContext
import com.calnevo.lib_repository.AppFileManager
import com.calnevo.lib_repository.JsonUtils
import storage.FileStorage
import user.UserManager

/**
 * JSON 工具，序列化交给 JsonUtils
 */
object GsonHelper {
    private const val TAG = "GsonHelper"

    val instance get() = this

    fun toJson(src: Any): String = JsonUtils.toJson2(src)

    fun <T> fromJson(json: String, classOfT: Class<T>): T = JsonUtils.fromJson(json, classOfT)

    fun logJson(src: Any?) {
        // A null object logs the text null instead of going to toJson.
        Log.d(TAG, if (src == null) "null" else toJson(src))
    }

    /**
     * Only logs the map; the parameters are returned unchanged and nothing is signed or altered.
     */
    fun processParams(params: HashMap<String, String>) = logJson(params)

    /** 把后端返回的用户资料原样存到当前用户目录的 user_info.json */
    fun saveUserProfile(profile: Any) = FileStorage.writeText(
        AppFileManager.getUserDir(AppContext.app, UserManager.getUserId()), AppFileManager.USER_INFO_FILE, toJson(profile)
    )
}

package util

import android.util.Log
import com.calnevo.lib_repository.JsonUtils

/**
 * JSON 工具，序列化交给 JsonUtils
 */
object GsonHelper {
    private const val TAG = "GsonHelper"

    val instance get() = this

    fun toJson(src: Any): String = JsonUtils.toJson2(src)

    fun <T> fromJson(json: String, classOfT: Class<T>): T = JsonUtils.fromJson(json, classOfT)

    fun logJson(src: Any?) {
        Log.d(TAG, if (src == null) "null" else toJson(src))
    }

    fun processParams(params: HashMap<String, String>) = logJson(params)
}

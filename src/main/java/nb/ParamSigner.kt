/*
 * Builds signed request parameters as a new map. It adds the logged-in user's id and token, copies
 * the caller's non-null values, adds a timestamp in seconds and then appends the MD5 sign of all
 * of it. signTokenParams and getRequestBody both end in sign.
 */
package nb

import java.security.MessageDigest
import user.UserManager

/**
 * 请求参数签名：带上当前用户的 user_id 与 token（调用方自己给的 user_id 优先），去掉空值，加上 timestamp 与 sign（键名排序后的 k=v 用 & 连接，拼上 &key=应用密钥，
 * 取 MD5 小写十六进制）。后端按同一规则校验，sign 不符的请求被拒绝。
 */
object ParamSigner {
    private const val APP_KEY = "examhub-android-7f3c"

    fun sign(params: Map<String, Any?>): HashMap<String, Any> {
        val signed = HashMap<String, Any>()
        UserManager.getUserInfo().let { if (it.token.isNotEmpty()) { signed["user_id"] = it.user_id; signed["token"] = it.token } }
        // Null values are dropped, and any incoming sign is skipped so that it is not hashed into
        // the new one.
        params.forEach { (key, value) -> if (value != null && key != "sign") signed[key] = value }
        signed["timestamp"] = System.currentTimeMillis() / 1000
        // The sign covers every entry added so far, including timestamp, user_id and token; sign
        // itself is not in the map yet.
        signed["sign"] = digest(signed)
        return signed
    }

    /** 带上当前用户 user_id 与 token 后签名 */
    fun signTokenParams(params: Map<String, Any?>): HashMap<String, Any> =
        sign(HashMap(params).apply { UserManager.getUserInfo().let { put("user_id", it.user_id); put("token", it.token) } })

    /** 签好的参数，作为 @Body 发送 */
    fun getRequestBody(params: Map<String, Any?>): HashMap<String, Any> = sign(params)

    private fun digest(params: Map<String, Any>): String {
        // The keys are sorted by String order, which puts uppercase before lowercase, and values
        // use toString. For example, {b=2, a=1} with timestamp 100 and no login hashes
        // "a=1&b=2&timestamp=100&key=" plus the key. Each byte becomes two lowercase hex digits,
        // giving 32 characters.
        val text = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + APP_KEY
        return MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}

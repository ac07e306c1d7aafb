package nb

import java.security.MessageDigest

/**
 * 请求参数签名：去掉空值，加上 timestamp 与 sign（键名排序后的 k=v 用 & 连接，拼上 &key=应用密钥，
 * 取 MD5 小写十六进制）。后端按同一规则校验，sign 不符的请求被拒绝。
 */
object ParamSigner {
    private const val APP_KEY = "examhub-android-7f3c"

    fun sign(params: Map<String, Any?>): HashMap<String, Any> {
        val signed = HashMap<String, Any>()
        params.forEach { (key, value) -> if (value != null && key != "sign") signed[key] = value }
        signed["timestamp"] = System.currentTimeMillis() / 1000
        signed["sign"] = digest(signed)
        return signed
    }

    /** 签好的参数，作为 @Body 发送 */
    fun getRequestBody(params: Map<String, Any?>): HashMap<String, Any> = sign(params)

    private fun digest(params: Map<String, Any>): String {
        val text = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + APP_KEY
        return MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}

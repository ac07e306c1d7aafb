/*
 * Encodes a mobile number with a random six-digit suffix as single-line Base64.
 */
package util

import android.util.Base64
import kotlin.random.Random

/**
 * 上传手机号的编码：号码后接 6 位随机数再做 Base64（与 LoginViewModel 里的编码相同，后端按此解出号码）
 */
object PhoneEncoder {
    /**
     * The upper bound is exclusive, so the suffix runs from 100000 to 999998.
     */
    fun encode(mobile: String): String =
        Base64.encodeToString("$mobile${Random.nextInt(100000, 999999)}".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}

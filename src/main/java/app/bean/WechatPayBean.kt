/*
 * Holds WeChat Pay order parameters as strings: app and partner ids, prepay id, timestamp, nonce,
 * package and signature; packageName is used because package is a hard keyword in Kotlin.
 */
package app.bean

import java.io.Serializable

data class WechatPayBean(
    val appid: String,
    val partnerid:String,
    val prepayid:String,
    val timestamp:String,
    val noncestr:String,
    val packageName:String,
    val sign:String
): Serializable {

    override fun toString(): String {
        return "WechatPayBean(appid=$appid, partnerid=$partnerid, prepayid=$prepayid, timestamp=$timestamp, noncestr=$noncestr, packageName=$packageName, sign=$sign)"
    }
}

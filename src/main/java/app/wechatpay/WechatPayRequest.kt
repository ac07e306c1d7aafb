/*
 * Serializable holder for seven WeChat Pay request strings, with data-class equality and copy.
 */
package app.wechatpay

import java.io.Serializable

data class WechatPayRequest(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    val packageName: String,
    val sign: String
) : Serializable

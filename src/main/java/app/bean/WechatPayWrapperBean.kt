/*
 * Wraps one WechatPayBean under pay_array, kept alongside a goods_id string in one serializable
 * value.
 */
package app.bean

import java.io.Serializable

data class WechatPayWrapperBean(
    val pay_array: WechatPayBean,
    val goods_id:String
): Serializable {

    override fun toString(): String {
        return "WechatPayWrapperBean(pay_array=$pay_array, goods_id=$goods_id)"
    }
}

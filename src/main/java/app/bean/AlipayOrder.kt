/*
 * Holds an Alipay order as two strings, both empty by default.
 */
package app.bean

import java.io.Serializable

/**
 * 支付宝下单结果：goods_id 用于查询订单状态，paystring 交给支付宝
 */
class AlipayOrder : Serializable {
    var goods_id = ""
    var paystring = ""
}

/*
 * Describes one purchasable membership; the prices money and cost are kept as strings, not
 * numbers.
 */
package app.bean

import java.io.Serializable

/**
 * 会员商品：paytype 为下单时传的商品类型，money 现价，cost 原价
 */
class VipProduct : Serializable {
    var paytype: Int = 0
    var title = ""
    var money = ""
    var cost = ""
    var content = ""
}

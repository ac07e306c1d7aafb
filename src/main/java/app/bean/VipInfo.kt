/*
 * Groups one VipProduct per membership kind with the permanent-membership discount; each product
 * carries its own paytype, so ordering a kind means reading that field's product.
 */
package app.bean

import java.io.Serializable

/**
 * 会员价格：每种会员一个商品，后端未提供的为 null
 */
class VipInfo : Serializable {
    var experience_vip: VipProduct? = null
    var senior_vip: VipProduct? = null
    var permanent_vip: VipProduct? = null
    var upgrade_vip: VipProduct? = null
    var senior_upgrade_permanent_vip: VipProduct? = null
    var kemu2_vip: VipProduct? = null
    var kemu3_vip: VipProduct? = null
    var course_vip: VipProduct? = null
    var course_upgrade_permanent_vip: VipProduct? = null
    /** 永久会员限时特惠：立减金额与截止时间（秒） */
    var discount_price: String? = null
    var discount_countdown_time: Long? = null
}

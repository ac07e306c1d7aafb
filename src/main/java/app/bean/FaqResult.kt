/*
 * Bundles the help centre's categories, questions and contact entries; each list stays null when
 * not set.
 */
package app.bean

import java.io.Serializable

/**
 * 客服中心：问题分类、常见问题、客服联系方式（config_type 1 电话，2 微信二维码）
 */
class FaqResult : Serializable {
    var faqCateAll: MutableList<Category>? = null
    var items: ArrayList<ProblemAnswer>? = null
    var customer_service: ArrayList<ConfigBean>? = null
}

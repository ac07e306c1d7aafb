/*
 * Holds one advertisement's settings and codes as a data class that Java serialization can write
 * out whole.
 */
package app.bean3

import java.io.Serializable

/**
 * Equality, hashCode and copy use every constructor property, including config_value, the only
 * mutable one and the only one callers may omit.
 */
data class AdBean(
    val number: Int,
    val show: Int,
    val is_show: Int,
    val adname: String,
    val id: Int,
    val type: Int,
    val ad_url: String,
    val classname: String,
    val methodname: String,
    val ad_image: String,
    val show_num: Int,
    val show_type: Int,
    val sdk_sort: MutableList<Int>,
    val gromore_code: String,
    val csj_code: String,
    val ks_code: String,
    val ylh_code: String,
    val jh_code: String,
    var config_value:String = ""
) : Serializable

package config

/**
 * 一个广告位在各平台的代码位 id
 */
data class AdConfig(
    val gromore_code: String?,
    val csj_code: String?,
    val ks_code: String?,
    val ylh_code: String?,
    val jh_code: String?
)

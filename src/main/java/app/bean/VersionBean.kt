package app.bean

import java.io.Serializable

/**
 * 版本检测Bean
 */
data class VersionBean(
    val type:Int,
    val url:String,
    val name:String,
    val remark:String,
    val is_audit:Int,
    val is_pay_sandbox:Int
) :Serializable

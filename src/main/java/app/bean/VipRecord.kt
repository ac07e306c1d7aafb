package app.bean

/**
 * 会员开通记录：昵称（已打码）与会员类型，vip_type 2 为永久会员
 */
data class VipRecord(
    val nickname: String,
    val vip_type: Int
)

package bean

import java.io.Serializable

/**
 * 直播间滚动区的一条：action_type 1 点赞，2 发言（fill_params 为内容），3 开通会员（fill_params 为会员名），其余为进入直播间。
 */
class RollContentBean : Serializable {
    var action_type: Int = 0
    var nickname: String = ""
    var avatar: String = ""
    var fill_params: String = ""
}

/*
 * Combines an earnings panel and a student list, each null when not set.
 */
package app.bean

import java.io.Serializable

/**
 * 邀请管理：收益面板与学员列表
 */
class InviteStatsResponse : Serializable {
    var panel: WithdrawInfoBean? = null
    var student_list: ArrayList<PersonalInfoBean>? = null
}

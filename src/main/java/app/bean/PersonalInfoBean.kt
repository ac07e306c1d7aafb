/*
 * Serializable user profile that, as a data class, derives equals, hashCode, copy and toString
 * from every constructor property.
 */
package app.bean

import java.io.Serializable

data class PersonalInfoBean(
    val id: Int = -1,
    val uid: String="",
    var username: String? = "",
    var nickname:  String?="",
    var avatar:  String?="",
    var mobile:  String?="",
    var user_type:Int?=0,
    var vip_expires_time:Long?=0,
    var noread:Int=0,
    var ke2_vip:Int=0,
    var ke2_expires_time:Long=0,
    var ke3_vip:Int=0,
    var ke3_expires_time:Long=0,
    var wx_nickname: String="",
    var totalCount: Int=0,
    var wx_openid: String="",
    var course_vip:Int=0,
    var course_expires_time:Long=0,
): Serializable

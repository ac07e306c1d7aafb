package app.bean

import java.io.Serializable

/*
role: 1,
expect_invite: 0,
apply_desc: '',
certificate_pic: '',
id_front_pic: '',
main_pic: '',
contact_number: '',
audit_status: 1,
audit_time: 0,
audit_reason: '',
id: 0
 */
data class UserAuditInfo(
    var role: Int,
    var real_name: String,
    var id_card: String,
    var expect_invite: Int,
    var apply_desc: String,
    var certificate_pic: String,
    var id_front_pic: String,
    var main_pic: String,
    var contact_number: String,
    var audit_status: Int,
    var audit_time: Int,
    var audit_reason: String,
    var id: Int = 0,
) : Serializable {

}

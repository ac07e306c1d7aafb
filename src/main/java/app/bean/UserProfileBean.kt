/*
 * Mutable serializable profile whose fields start at zero or empty, except kemu, which starts at
 * 1.
 */
package app.bean

import java.io.Serializable

class UserProfileBean:Serializable {
    var bind_time = 0L
    var user_type = 0
    var vip_open_time = 0L
    var nickname = ""
    var avatar = ""
    var kemu = 1
}

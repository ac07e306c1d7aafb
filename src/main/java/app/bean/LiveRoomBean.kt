/*
 * Mutable holder of one live room's fields, each defaulting to zero or empty.
 */
package app.bean

import java.io.Serializable

/**
 * Serializable, so Java serialization can write instances whole.
 */
class LiveRoomBean:Serializable {
    var id:Int = 0
    var nickname = ""
    var head_pic = ""
    var title = ""
    var coverpic_url = ""
    var play_url :String = ""
    var online_num :Int = 0
    var is_vip :Int = 0
    var give_likes_num :Int = 0
}

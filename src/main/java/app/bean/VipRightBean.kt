/*
 * Describes one VIP right: a fixed type, plus an icon, name and lock state that stay mutable after
 * creation.
 */
package app.bean

import java.io.Serializable

data class VipRightBean(
    val type:Int,
    var icon:Int,
    var name:String,
    var isLock:Boolean
):Serializable {

    override fun toString(): String {
        return "VipRightBean(type=$type, icon=$icon, name=$name, isLock=$isLock)"
    }
}

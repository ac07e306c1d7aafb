/*
 * Pairs a title with an Int icon, though its toString labels it MineVipPrivilegeBean.
 */
package app.bean

import java.io.Serializable

data class VipPrivilegeBean(val title:String, val icon: Int): Serializable{
    override fun toString(): String {
        return "MineVipPrivilegeBean(title=$title, icon=$icon)"
    }
}

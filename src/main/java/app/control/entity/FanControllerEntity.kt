/*
 * Holds a fan remote's string codes, one field per button.
 */
package app.control.entity

import java.io.Serializable
import androidx.annotation.Keep

@Keep
data class FanControllerEntity(
    val switchCode: String = "",//开关
    val speedAdd: String = "",//风速加
    val speedReduce: String = "",//风速减
    val shake: String = "",//摇头建
    val timing: String = "",//定时建
): Serializable

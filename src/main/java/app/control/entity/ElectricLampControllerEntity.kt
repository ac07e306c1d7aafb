/*
 * Holds a lamp remote's string codes, one field per button, as a Serializable value.
 */
package app.control.entity

import java.io.Serializable
import androidx.annotation.Keep

/**
 * Every code defaults to an empty string, so any subset of buttons can be set.
 */
@Keep
data class ElectricLampControllerEntity(
    val switchCode: String = "",//开关
    val lightAddCode: String = "",//亮度加
    val lightReduceCode: String = "",//亮度减
    val lightTempCode: String = "",//色温

    val lightNight: String = "",//夜灯键
    val timing15Code: String = "",//15分钟
    val timing30Code: String = "",//30分钟
    val timing60Code: String = ""//60分钟
): Serializable

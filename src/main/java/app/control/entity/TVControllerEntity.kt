/*
 * Groups the codes for each button of a TV remote into one immutable value, one String per key.
 * Every field defaults to an empty string, so callers can set only the keys they have by using
 * named arguments.
 */
package app.control.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TVControllerEntity(
    val switchCode: String = "",// 开关
    val exitCode: String = "",// exit
    val menuCode: String = "",// menu
    val homeCode: String = "",// home
    val backCode: String = "",// back
    val number1Code: String = "",//1
    val number2Code: String = "",//2
    val number3Code: String = "",//3
    val number4Code: String = "",//4
    val number5Code: String = "",//5
    val number6Code: String = "",//6
    val number7Code: String = "",//7
    val number8Code: String = "",//8
    val number9Code: String = "",//9
    val number0Code: String = "",//0
    val leftCode: String = "",// left
    val topCode: String = "",// top
    val rightCode: String = "",// right
    val bottomCode: String = "",// bottom
    val okCode: String = "",// ok
    val chAddCode: String = "",//ch+
    val chReduceCode: String = "",//ch-
    val volAddCode: String = "",//vol+
    val volReduceCode: String = "",//vol-
    val muteCode: String = ""// 静音
) : Serializable

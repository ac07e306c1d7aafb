/*
 * Holds one string code per smart box remote button, each defaulting to empty.
 */
package app.control.entity

import java.io.Serializable
import androidx.annotation.Keep

/**
 * Every property has a default, so callers can pass only the codes they know.
 */
@Keep
data class SmartBoxControllerEntity(
    val switchCode: String = "",
    val homeCode: String = "",
    val menuCode: String = "",
    val upCode: String = "",
    val leftCode: String = "",
    val bottomCode: String = "",
    val rightCode: String = "",
    val okCode: String = "",
    val volAddCode: String = "",
    val volReduceCode: String = "",
    val backCode: String = "",
) : Serializable

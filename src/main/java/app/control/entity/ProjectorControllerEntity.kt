/*
 * Holds one string code per projector remote button, each defaulting to empty, in a serializable
 * value class.
 */
package app.control.entity

import java.io.Serializable
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties.
 */
@Keep
data class ProjectorControllerEntity(
    val switchCode: String = "",
    val backCode: String = "",
    val playCode: String = "",
    val pauseCode: String = "",
    val menuCode: String = "",
    val upCode: String = "",
    val leftCode: String = "",
    val bottomCode: String = "",
    val rightCode: String = "",
    val okCode: String = "",
    val volAddCode: String = "",
    val volReduceCode: String = "",
) : Serializable

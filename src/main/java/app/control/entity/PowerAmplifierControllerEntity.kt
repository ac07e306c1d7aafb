/*
 * Holds an amplifier remote's string codes for power, menu, mute, a five-key direction pad and
 * volume.
 */
package app.control.entity

import java.io.Serializable
import androidx.annotation.Keep

/**
 * As a data class, equality compares all ten codes.
 */
@Keep
data class PowerAmplifierControllerEntity(
    val switchCode: String = "",
    val menuCode: String = "",
    val muteCode: String = "",

    val upCode: String = "",
    val leftCode: String = "",
    val bottomCode: String = "",
    val rightCode: String = "",
    val okCode: String = "",

    val volAddCode: String = "",
    val volReduceCode: String = ""
): Serializable

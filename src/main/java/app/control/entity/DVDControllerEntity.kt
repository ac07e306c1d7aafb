/*
 * Holds one string code for each DVD control, from playback and arrow keys to OK and volume, as an
 * immutable data class that can be passed through Java serialization.
 */
package app.control.entity

import java.io.Serializable
import androidx.annotation.Keep

/**
 * All sixteen fields default to empty strings, so an instance can be built with only some codes
 * given.
 */
@Keep
data class DVDControllerEntity(
    val switchCode: String = "",
    val exitCode: String = "",
    val lastCode: String = "",
    val nextCode: String = "",
    val fastCode: String = "",
    val fastReverseCode: String = "",
    val stopCode: String = "",
    val playCode: String = "",
    val pauseCode: String = "",
    val upCode: String = "",
    val leftCode: String = "",
    val bottomCode: String = "",
    val rightCode: String = "",
    val okCode: String = "",
    val volAddCode: String = "",
    val volReduceCode: String = ""
) : Serializable

/*
 * Holds a string code for each of six electric heater controls as an immutable, serializable
 * value.
 */
package app.control.entity

import java.io.Serializable
import androidx.annotation.Keep

/**
 * Every field defaults to an empty string.
 */
@Keep
data class ElectricHeaterControllerEntity(
    val switchCode: String = "",
    val tempAddCode: String = "",
    val tempReduceCode: String = "",
    val timingCode: String = "",
    val shakeCode: String = "",
    val hotCode: String = ""
) : Serializable

/*
 * Holds the power and temperature up/down codes for a water heater, each defaulting to empty.
 */
package app.control.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WaterHeaterControllerEntity(
    val switchCode: String = "",// 开关
    val tempAddCode: String = "",// 温度+
    val tempReduceCode: String = "",// 温度-
) : Serializable

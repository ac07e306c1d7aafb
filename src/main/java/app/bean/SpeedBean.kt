/*
 * Pairs a speed value with a mutable selected flag, false by default.
 */
package app.bean

data class SpeedBean(
    val speed: Float,
    var isSelect: Boolean = false
)

/*
 * Serializable list item with icon, texts, a mutable type and a selection flag that starts false.
 */
package app.bean2

import java.io.Serializable

data class SwitchCarTypeBean(
    val icon:Int,
    val title:String,
    val content:String,
    var type:Int,
    var isSelected:Boolean = false
) : Serializable

/*
 * Serializable id-and-title tag whose mutable selection flag defaults to false.
 */
package app.bean

import java.io.Serializable

data class HomeTagBean(
    val id: Int,
    val title: String,
    var isSelect: Boolean = false
) : Serializable {

}

/*
 * Immutable serializable record holding an id, title, image URL and content text.
 */
package app.bean

import java.io.Serializable

data class IconShortIconBean(
    val id: Int,
    val title: String,
    val image_url: String,
    val content: String
) : Serializable {
}

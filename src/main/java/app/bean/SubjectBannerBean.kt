/*
 * Serializable banner entry pairing a resource id with a title; toString prints both fields.
 */
package app.bean

import java.io.Serializable

data class SubjectBannerBean (
    val bannerRes: Int,
    val title: String,
) : Serializable {
    override fun toString(): String {
        return "Subject23ContentBean(bannerRes=$bannerRes, title=$title)"
    }
}

/*
 * Immutable serializable pairing of a feedback type code with its display name.
 */
package app.bean

import java.io.Serializable

data class FeedbackTypeBean (
    val type: Int,
    val name: String
        ):Serializable

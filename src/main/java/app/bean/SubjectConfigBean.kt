/*
 * Serializable subject settings; both counts default to 0 and currentSubject to 1.
 */
package app.bean

import java.io.Serializable

data class SubjectConfigBean(
    var liveOnlineCount: Int = 0,
    var questionCount: Int = 0,
    val currentSubject: Int = 1,
) : Serializable {
}

/*
 * Mutable serializable record with an id, total_num and title, starting at 0, 0 and empty.
 */
package app.bean

import java.io.Serializable

class QuestionSetBean : Serializable {
    var id = 0
    var total_num = 0
    var title = ""
}

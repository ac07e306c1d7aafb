/*
 * Serializable mutable draft; both texts start empty, while light_font starts null.
 */
package app.bean

import java.io.Serializable

/**
 * 自动草稿箱数据
 */
class QuestionDraft : Serializable {
    var problem_title = ""
    var answer_content = ""
    var light_font : ArrayList<String>? = null
}

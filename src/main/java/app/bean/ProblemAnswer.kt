/*
 * Serializable question-and-answer entry holding an id and a cid.
 */
package app.bean

import java.io.Serializable

class ProblemAnswer  : Serializable {
    var cid: Int = 0
    var   id: Int = 0
    var   problem_title  =""
   var answer_content  =""
}

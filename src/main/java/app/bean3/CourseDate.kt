/*
 * Links a date string to a list of course ids.
 */
package app.bean3

import java.io.Serializable

class CourseDate :Serializable{
    var date: String=""
    /**
     * Starts empty, and its non-null type rules out null.
     */
    var courseIdList: ArrayList<Int>  =ArrayList()
}

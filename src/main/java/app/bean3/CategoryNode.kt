/*
 * Mutable category tree node that Java serialization can write out, with child nodes kept in list.
 */
package app.bean3

import java.io.Serializable

class CategoryNode :Serializable {
    var id: Int = 0
    /**
     * Null until assigned, so callers must check before walking children.
     */
    var list: ArrayList<CategoryNode>? = null
    var total_num: Int = 0
    var title: String = ""
}

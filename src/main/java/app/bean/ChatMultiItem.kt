/*
 * Holds one chat list entry, a title and its question list, whose itemType lets the library's
 * multi-type adapters pick a layout.
 */
package app.bean

import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity
data class ChatMultiItem(
    val title: String? = null,
    val questionList: ArrayList<ProblemAnswer>? = ArrayList(),
    override var itemType: Int = 0
):Serializable,MultiItemEntity {
    override fun toString(): String {
        return "ChatMultiItem(title=$title, questionList=$questionList, itemType=$itemType)"
    }
}

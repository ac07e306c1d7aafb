/*
 * Carries a list position, a question id and whether that question is now collected, as one
 * serializable result.
 */
package app.bean

import java.io.Serializable

data class CollectOperationResultBean(val pos:Int,val questionId:Int,val isCollect:Boolean): Serializable {

    override fun toString(): String {
        return "CollectOperationResultBean(pos=$pos, questionId=$questionId, isCollect=$isCollect)"
    }
}

/*
 * Holds an order's numeric status and its message as one immutable, serializable value.
 */
package app.bean

import java.io.Serializable

data class OrderStatusBean(
    val status:Int,
    val msg:String
)  : Serializable {

    override fun toString(): String {
        return "OrderStatusBean(status=$status, msg=$msg)"
    }
}

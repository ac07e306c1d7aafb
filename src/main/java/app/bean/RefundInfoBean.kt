/*
 * Wraps the refund application in info, which stays null when not set.
 */
package app.bean

import java.io.Serializable

/**
 * 退款申请信息，没有申请时后端返回 ret 400
 */
class RefundInfoBean : Serializable {
    var info: RealNameAuth? = null
}

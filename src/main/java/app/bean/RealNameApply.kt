/*
 * Serializable real-name application with identity details and image fields.
 */
package app.bean

import java.io.Serializable

class RealNameApply : Serializable {
    var   create_time: Long = 0
    var   realname  ="" //名字
    var idcard  ="" //    身份证号码
    var mobile  ="" //  手机号
    var fail_img  ="" //    失败图片
    var person_img  ="" //  人物图片
    var order_img  ="" //   订单图片
    /**
     * Defaults to 1, not zero like the other numbers here.
     */
    var   status: Int = 1
    var remark=""
}

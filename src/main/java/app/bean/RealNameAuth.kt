package app.bean

import java.io.Serializable

/**
 * Same fields as RealNameApply except create_time, status and remark; all default empty or 0.
 */
class RealNameAuth : Serializable {
     var id: Int = 0
    var user_id: Int=0
    var realname  ="" //名字
     var idcard  ="" //  身份证号码
    var mobile  ="" //  手机号
    var fail_img  ="" //    失败图片
    var person_img  ="" //  人物图片
    var order_img  ="" //   订单图片
}

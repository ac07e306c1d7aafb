/*
 * Serializable holder for one feedback entry, its images, handling status and reply.
 */
package app.bean

import java.io.Serializable
import java.util.ArrayList

class FeedbackBean: Serializable {
    var kind:Int = 0        //问题类型（0反馈问题，1直播竞猜问题，2命题模拟问题）
    /**
     * May stay null, so callers must check before use.
     */
    var imgs:ArrayList<String>? = null   //图片地址组
    var handle_status:Int = 0     //处理状态（0未处理，1已处理）
    var update_time:Long = 0      //反馈更新时间
    var phone:String = ""
    var content:String = ""   //反馈内容
    var handle_content:String = "" //反馈回复内容

}

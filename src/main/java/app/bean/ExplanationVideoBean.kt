/*
 * Serializable data record for one explanation video, including trial-viewing fields and video
 * length.
 */
package app.bean

import java.io.Serializable

/**
 * Only is_vip has a default, 0.
 */
data class ExplanationVideoBean(
    var id:Int,
    var title:String,
    var coverpic_url: String,
    var play_url: String,
    var is_trysee:Int,//是否试看
    var trysee_time:Int, //试看时长
    var quanyi_pic_url:String,//视频权益的图片
    var length_time:Int,//视频时长
    var graphic_explain: String,
    var is_vip:Int = 0,
):Serializable {
}

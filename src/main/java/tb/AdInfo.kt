/*
 * Declares the live-room endpoints as Retrofit suspend functions. Each one is a POST whose body
 * map goes to the path selected by its s query value. A companion object builds the service and
 * hands it out.
 */
package tb

import api.ApiResponse
import api.PageResult
import api.RetrofitUtils
import app.bean.LiveRoomBean
import bean.RollContentBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 技巧直播接口：直播间列表与详情、滚动发言、点赞、发言、举报（反馈类型 3）。
 */
interface AdInfo {
    @POST("/?s=V1.VideoLive.List")
    suspend fun videoLiveList(@Body params: HashMap<String, Any>): ApiResponse<PageResult<LiveRoomBean>>

    @POST("/?s=V1.VideoLive.Info")
    suspend fun videoLiveInfo(@Body params: HashMap<String, Any>): ApiResponse<LiveRoomBean>

    @POST("/?s=V1.VideoLive.Rc")
    suspend fun rc(@Body params: HashMap<String, Any>): ApiResponse<PageResult<RollContentBean>>

    @POST("/?s=V1.VideoLive.SetLike")
    suspend fun setLike(@Body params: HashMap<String, Any>): ApiResponse<Any?>

    @POST("/?s=V1.VideoLive.SaveSpeak")
    suspend fun saveSpeak(@Body params: HashMap<String, Any>): ApiResponse<Any?>

    @POST("/?s=V1.Feedback.Add")
    suspend fun report(@Body params: HashMap<String, Any>): ApiResponse<Any?>

    companion object {
        // RetrofitUtils builds the service lazily on first use, and the result is then kept, so
        // every caller of instance() gets the same object.
        private val service by lazy { RetrofitUtils.createService(AdInfo::class.java) }
        fun instance(): AdInfo = service
    }
}

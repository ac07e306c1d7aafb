/*
 * Declares the user-center endpoints as Retrofit suspend functions. Most are POSTs carrying a body
 * map. The feedback and refund uploads instead send one text part per map entry plus image parts.
 * Some paths come from ApiPaths constants, and several method names share one path and result
 * type. The companion builds the service lazily and returns that same object from both factory
 * methods.
 */
package vb

import api.ApiResponse
import api.PageResult
import api.RetrofitUtils
import app.api.ApiPaths
import app.bean.ChatAnswer
import app.bean.ExamStats
import app.bean.FaqResult
import app.bean.FeedbackBean
import app.bean.InviteStatsResponse
import app.bean.QuestionDraft
import app.bean.RealNameApply
import app.bean.RefundInfoBean
import app.bean.TextContent
import app.bean.UserAuditInfo
import app.bean.UserProfileBean2
import app.bean.VersionBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * 用户中心接口：注销与导出、用户资料与统计、检查更新、分享链接、客服问答、反馈、退款、邀请。
 * 同一接口被调用方以不同方法名调用时，各名字都指向同一路径。
 */
interface CancelAccountApi {
    /**
     * Account cancellation and export each post the caller's map. The result type is Any? for
     * cancel and Any for export, with no typed data model.
     */
    @POST("/?s=V1.User.Cancel")
    suspend fun cancelAccount(@Body params: HashMap<String, Any>): ApiResponse<Any?>

    @POST("/?s=V1.User.Export")
    suspend fun exportUserInfo(@Body params: HashMap<String, Any>): ApiResponse<Any>

    /**
     * Shares ApiPaths.PROFILE with getUserProfile below and with the profile calls in VipApi, all
     * returning UserProfileBean2.
     */
    @POST(ApiPaths.PROFILE)
    suspend fun getUserInfo(@Body params: HashMap<String, Any>): ApiResponse<UserProfileBean2>

    @POST(ApiPaths.PROFILE)
    suspend fun getUserProfile(@Body params: HashMap<String, Any>): ApiResponse<UserProfileBean2>

    /**
     * Exam statistics come back as ExamStats, from the same user area as the profile.
     */
    @POST("/?s=V1.User.Record")
    suspend fun getUserRecord(@Body params: HashMap<String, Any>): ApiResponse<ExamStats>

    @POST("/?s=V1.User.BindWechat")
    suspend fun bindWx(@Body params: HashMap<String, Any>): ApiResponse<Any?>

    @POST("/?s=V1.User.UpdateNickname")
    suspend fun modifyNickName(@Body params: HashMap<String, Any>): ApiResponse<Any?>

    /**
     * Returns VersionBean, from which the caller decides on an update.
     */
    @POST("/?s=V1.Version.Check")
    suspend fun checkUpdate(@Body params: HashMap<String, Any>): ApiResponse<VersionBean>

    /**
     * The path comes from ApiPaths.WXSHARE_URL, and the data is a plain string.
     */
    @POST(ApiPaths.WXSHARE_URL)
    suspend fun getShareLink(@Body params: HashMap<String, Any>): ApiResponse<String>

    @POST("/?s=V1.Service.Faq")
    suspend fun getFaqList(@Body params: HashMap<String, Any>): ApiResponse<FaqResult>

    /**
     * Posts a question and returns a ChatAnswer, while getFaqList returns the ready-made
     * FaqResult.
     */
    @POST("/?s=V1.Service.Ask")
    suspend fun askQuestion(@Body params: HashMap<String, Any>): ApiResponse<ChatAnswer>

    /**
     * Multipart upload: each map entry travels as its own text part, and each image adds one part.
     * An empty image list sends text parts only.
     */
    @Multipart
    @POST("/?s=V1.Feedback.Add")
    suspend fun uploadFeedback(
        @PartMap params: HashMap<String, RequestBody>, @Part images: List<MultipartBody.Part>
    ): ApiResponse<Any>

    /**
     * Paged list of the user's feedback as FeedbackBean items.
     */
    @POST("/?s=V1.Feedback.Records")
    suspend fun getFeedbackRecords(@Body params: HashMap<String, Any>): ApiResponse<PageResult<FeedbackBean>>

    @POST("/?s=V1.Refund.Info")
    suspend fun getRefundInfo(@Body params: HashMap<String, Any>): ApiResponse<RefundInfoBean>

    /**
     * Same multipart layout as uploadFeedback, posted to the refund apply path.
     */
    @Multipart
    @POST("/?s=V1.Refund.Apply")
    suspend fun submitRefund(
        @PartMap params: HashMap<String, RequestBody>, @Part images: List<MultipartBody.Part>
    ): ApiResponse<Any>

    /**
     * Refund info, cancel and records share one area. Records come back paged, with the item type
     * declared here.
     */
    @POST("/?s=V1.Refund.Cancel")
    suspend fun cancelRefund(@Body params: HashMap<String, Any>): ApiResponse<Any>

    @POST("/?s=V1.Refund.Records")
    suspend fun getRefundList(@Body params: HashMap<String, Any>): ApiResponse<PageResult<RealNameApply>>

    @POST("/?s=V1.Invite.AuditInfo")
    suspend fun getXiaoQiInfo(@Body params: HashMap<String, Any>): ApiResponse<UserAuditInfo>

    /**
     * getInviteRule and inviteRule post to the same path and return the same TextContent.
     */
    @POST("/?s=V1.Invite.Rule")
    suspend fun getInviteRule(@Body params: HashMap<String, Any>): ApiResponse<TextContent>

    @POST("/?s=V1.Invite.Rule")
    suspend fun inviteRule(@Body params: HashMap<String, Any>): ApiResponse<TextContent>

    /**
     * The invite Q&A comes back as a paged list of QuestionDraft.
     */
    @POST("/?s=V1.Invite.Qa")
    suspend fun getInviteQa(@Body params: HashMap<String, Any>): ApiResponse<PageResult<QuestionDraft>>

    /**
     * Returns InviteStatsResponse for the invite path.
     */
    @POST("/?s=V1.Invite.Students")
    suspend fun studentManager(@Body params: HashMap<String, Any>): ApiResponse<InviteStatsResponse>

    companion object {
        // Built on the first call to either factory, then the same object is returned from both
        // create() and getInstance().
        private val service by lazy { RetrofitUtils.createService(CancelAccountApi::class.java) }
        fun create(): CancelAccountApi = service
        fun getInstance(): CancelAccountApi = service
    }
}

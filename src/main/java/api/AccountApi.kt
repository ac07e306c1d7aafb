/*
 * Declares the account endpoints as suspend Retrofit calls; each posts its parameter map as the
 * request body to a path whose s query names the backend action, and wraps the reply in
 * ApiResponse.
 */
package api

import app.database.UserInfo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 账号接口：游客账号、短信验证码登录、一键登录、微信登录、解绑手机号/微信
 */
interface AccountApi {
    @POST("/?s=V1.Login.CreateAccount")
    suspend fun createAccount(@Body params: HashMap<String, Any>): ApiResponse<UserInfo>

    @POST("/?s=V1.Login.SendSms")
    suspend fun sendSmsCode(@Body params: HashMap<String, Any>): ApiResponse<Any?>

    @POST("/?s=V1.Login.SmsLogin")
    suspend fun loginWithSmsCode(@Body params: HashMap<String, Any>): ApiResponse<UserInfo>

    @POST("/?s=V1.Login.OneClickLogin")
    suspend fun oneClickLogin(@Body params: HashMap<String, Any>): ApiResponse<UserInfo>

    @POST("/?s=V1.Login.WechatLogin")
    suspend fun loginWithWechat(@Body params: HashMap<String, Any>): ApiResponse<UserInfo>

    @POST("/?s=V1.User.UnbindMobile")
    suspend fun unbindPhone(@Body params: HashMap<String, Any>): ApiResponse<Any?>

    @POST("/?s=V1.User.UnbindWechat")
    suspend fun unbindWechat(@Body params: HashMap<String, Any>): ApiResponse<Any?>

    companion object {
        // Built by RetrofitUtils on first use and kept for the process; create and getInstance
        // return this same instance.
        private val service by lazy { RetrofitUtils.createService(AccountApi::class.java) }
        fun create(): AccountApi = service
        fun getInstance(): AccountApi = service
    }
}

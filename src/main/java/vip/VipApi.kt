/*
 * Declares membership endpoints as Retrofit suspend POSTs with a body map. Several names share a
 * path: five of them post to ApiPaths.PROFILE and return UserProfileBean2. The companion builds
 * the service once, and both factories return it.
 */
package vip

import api.ApiResponse
import api.PageResult
import api.RetrofitUtils
import app.api.ApiPaths
import app.bean.AlipayOrder
import app.bean.DisplayTypeBean
import app.bean.OrderStatusBean
import app.bean.TikuDownloadBean
import app.bean.UserProfileBean2
import app.bean.VipInfo
import app.bean.WechatPayWrapperBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 会员接口：价格、支付方式、微信/支付宝下单、订单状态、用户会员状态、题库下载。
 * 同一接口被调用方以不同方法名调用时，各名字都指向同一路径。
 */
interface VipApi {
    /**
     * getVipPrice and fetchVipPrice post to the same path and both return VipInfo.
     */
    @POST("/?s=V1.Vip.Price")
    suspend fun getVipPrice(@Body params: HashMap<String, Any>): ApiResponse<VipInfo>

    @POST("/?s=V1.Vip.Price")
    suspend fun fetchVipPrice(@Body params: HashMap<String, Any>): ApiResponse<VipInfo>

    @POST(ApiPaths.PROFILE)
    suspend fun getUserInfo(@Body params: HashMap<String, Any>): ApiResponse<UserProfileBean2>

    @POST(ApiPaths.PROFILE)
    suspend fun fetchUserInfo(@Body params: HashMap<String, Any>): ApiResponse<UserProfileBean2>

    @POST(ApiPaths.PROFILE)
    suspend fun fetchUserProfile(@Body params: HashMap<String, Any>): ApiResponse<UserProfileBean2>

    @POST(ApiPaths.PROFILE)
    suspend fun getUserVipState(@Body params: HashMap<String, Any>): ApiResponse<UserProfileBean2>

    @POST(ApiPaths.PROFILE)
    suspend fun checkVip(@Body params: HashMap<String, Any>): ApiResponse<UserProfileBean2>

    /**
     * getPayConfig and fetchPayConfig share this path and return a paged list of DisplayTypeBean.
     */
    @POST("/?s=V1.Pay.Config")
    suspend fun getPayConfig(@Body params: HashMap<String, Any>): ApiResponse<PageResult<DisplayTypeBean>>

    @POST("/?s=V1.Pay.Config")
    suspend fun fetchPayConfig(@Body params: HashMap<String, Any>): ApiResponse<PageResult<DisplayTypeBean>>

    /**
     * Order creation returns a WeChat wrapper bean here or an Alipay order below. The paid state
     * is a separate call, queryOrderStatus.
     */
    @POST("/?s=V1.Pay.WechatPay")
    suspend fun wechatPay(@Body params: HashMap<String, Any>): ApiResponse<WechatPayWrapperBean>

    @POST("/?s=V1.Pay.Alipay")
    suspend fun alipay(@Body params: HashMap<String, Any>): ApiResponse<AlipayOrder>

    @POST("/?s=V1.Pay.OrderStatus")
    suspend fun queryOrderStatus(@Body params: HashMap<String, Any>): ApiResponse<OrderStatusBean>

    @POST("/?s=V1.Vip.TikuDownload")
    suspend fun fetchTikuDownload(@Body params: HashMap<String, Any>): ApiResponse<TikuDownloadBean>

    companion object {
        // Lazy, so RetrofitUtils is first called on the first create() or getInstance().
        private val service by lazy { RetrofitUtils.createService(VipApi::class.java) }
        fun create(): VipApi = service
        fun getInstance(): VipApi = service
    }
}

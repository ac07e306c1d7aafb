/*
 * Fetches VIP pricing, user VIP status, order status and payment orders from VipApi, and publishes
 * each result in its own MutableLiveData for the UI to observe. Each request signs a HashMap of
 * parameters with ParamSigner.sign and calls one VipApi method. A successful response fills the
 * matching LiveData, while a failure message or exception message goes to the base class's
 * toastMessage. checkUserVipState also rewrites the user cached by UserManager.
 */
package com.elnovik.mod_main.viewmodel

import app.bean.AlipayOrder
import app.bean.OrderStatusBean
import app.bean.VipInfo
import app.bean.WechatPayWrapperBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import user.UserManager
import nb.ParamSigner
import vip.VipApi
import kotlinx.coroutines.launch
import java.util.HashMap

open class BaseVipViewModel : BaseClickViewModel() {

    /**
     * The lazy delegate delays calling the open getApiService until first use, after any subclass
     * has finished initialising, and reuses that client for every request. The JvmName keeps the
     * property's JVM getter from clashing with getApiService().
     */
    @get:JvmName("lazyApiService")
    private val apiService: VipApi by lazy {
        getApiService()
    }

    /** Subclasses may hand in their own client (RefundViewModel does) */
    open fun getApiService(): VipApi = VipApi.create()

    val userInfoLiveData = MutableLiveData<VipInfo>()

    val alipayLiveData = MutableLiveData<AlipayOrder>()
    val wechatLiveData = MutableLiveData<WechatPayWrapperBean>()
    val orderStatusLiveData = MutableLiveData<OrderStatusBean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val successLiveData = MutableLiveData<Boolean>()

    /**
     * isShow and isSucheng are only posted to loadingLiveData and successLiveData before the
     * request; the request itself is signed from an empty map. For example, getVipPrice(true)
     * posts true to loading and false to success.
     */
    fun getVipPrice(isShow: Boolean, isSucheng: Boolean = false) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            loadingLiveData.postValue(isShow)
            successLiveData.postValue(isSucheng)
            try {
                val signedParams = ParamSigner.sign(params)
                val response = apiService.getVipPrice(signedParams)
                if (response.isSuccess()) {
                    // Setting value directly works because viewModelScope resumes on the main
                    // thread.
                    userInfoLiveData.value = response.data
                } else {
                    toastMessage.value = response.msg
                }
            } catch (e: Exception) {
                // A null exception message reaches toastMessage as null.
                toastMessage.value = e.message
            }
        }
    }

    /**
     * Same request, with isSucheng left false.
     */
    fun loadVipInfo(isShow: Boolean) = getVipPrice(isShow)

    // 用户VIP状态检查结果
    val vipStateLiveData = MutableLiveData<Boolean>()

    fun checkUserVipState() {
        // Uses the base class launch helper instead of viewModelScope, with isShowDialog false. A
        // failed request posts true, which reads the same as an unchanged user type.
        launch(
            block = {
                val params = HashMap<String, Any>()
                params.clear()
                val signedParams = ParamSigner.sign(params)
                val response = apiService.getUserInfo(signedParams)
                return@launch response
            },
            onSuccess = { response ->
                val userInfo = UserManager.getUserInfo()
                val oldUserType = userInfo.user_type
                userInfo.apply {
                    // oldUserType was read before this block overwrites user_type, so the
                    // comparison below sets the cached value against the server's. For example, a
                    // cached 1 against a server 2 posts false.
                    uid = response.user.uid
                    user_id = response.user.id
                    // mobile, user_type, vip_expires_time and avatar must be non-null in the
                    // response, or a NullPointerException is thrown before the user is saved.
                    mobile = response.user.mobile!!
                    user_type = response.user.user_type!!
                    vip_expires_time = response.user.vip_expires_time!!
                    noread = response.user.noread
                    // A null nickname from the server keeps the cached one.
                    nickname = response.user.nickname ?: nickname
                    avatar = response.user.avatar!!
                    ke2_vip = response.user.ke2_vip
                    ke2_expires_time = response.user.ke2_expires_time.toInt()
                    ke3_vip = response.user.ke3_vip
                    ke3_expires_time = response.user.ke3_expires_time.toInt()
                    wx_nickname = response.user.wx_nickname
                    totalCount = response.user.totalCount
                    wx_openid = response.user.wx_openid
                    course_vip = response.user.course_vip
                    course_expires_time = response.user.course_expires_time.toInt()
                }
                UserManager.saveUserInfo(userInfo)
                // 用户类型未变时为 true
                vipStateLiveData.postValue(oldUserType == response.user.user_type!!)
            },
            onError = {
                vipStateLiveData.postValue(true)
            },
            isShowDialog = false
        )
    }

    fun queryOrderStatus(goodsId: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                put("goods_id", goodsId)
            }
            try {
                val signedParams = ParamSigner.sign(params)
                val response = apiService.queryOrderStatus(signedParams)
                if (response.isSuccess()) {
                    orderStatusLiveData.value = response.data
                } else {
                    toastMessage.value = response.msg
                }
            } catch (e: Exception) {
                toastMessage.value = e.message
            }
        }
    }

    /**
     * wechatPay and alipay send the same parameters, with vipResource under the key vip_source.
     * They differ only in the endpoint called and in which LiveData receives the order.
     */
    fun wechatPay(paytype: Int, vipResource: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                put("paytype", paytype)
                put("vip_source", vipResource)
            }
            try {
                val signedParams = ParamSigner.sign(params)
                val response = apiService.wechatPay(signedParams)
                if (response.isSuccess()) {
                    wechatLiveData.value = response.data
                } else {
                    toastMessage.value = response.msg
                }
            } catch (e: Exception) {
                toastMessage.value = e.message
            }
        }
    }

    fun alipay(paytype: Int, vipResource: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                put("paytype", paytype)
                put("vip_source", vipResource)
            }
            try {
                val signedParams = ParamSigner.sign(params)
                val response = apiService.alipay(signedParams)
                if (response.isSuccess()) {
                    alipayLiveData.value = response.data
                } else {
                    toastMessage.value = response.msg
                }
            } catch (e: Exception) {
                toastMessage.value = e.message
            }
        }
    }
}

/*
 * Fetches the user profile, VIP price, payment options, order status, question categories and
 * question-bank download links, signing every parameter map with ParamSigner.sign before sending
 * it. Results are published through LiveData: some declared here, others such as userInfoLiveData,
 * orderStatusLiveData, toastData and dialogData coming from BaseVipViewModel. Most requests go
 * through the inherited launch helper, which takes a request block, a success lambda and a failure
 * lambda; price and order status instead run directly on viewModelScope with their own try/catch.
 * The one-line members at the end alias the renewal page's names onto these same requests and
 * LiveData objects.
 */
package com.elnovik.mod_main.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bean.DisplayTypeBean
import app.bean.PersonalInfoBean
import app.bean.QuestionSetBean
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.helper.DeviceHelper
import user.UserManager
import app.sdk.UmengHelper
import kotlinx.coroutines.launch
import nb.ParamSigner
import app.api.QuestionRepository
import vip.VipApi

class VipCenterViewModel : BaseVipViewModel() {
    /**
     * Both repositories are resolved on first use rather than at construction.
     */
    private val vipApi by lazy {
        VipApi.getInstance()
    }
    private val commonApi by lazy {
        QuestionRepository.getInstance()
    }

    /**
     * 用户信息
     */
    val userInfoLive = MutableLiveData<PersonalInfoBean>()

    /**
     * Only ever posted true here, so observers see one failure signal per failed profile request.
     */
    val profileFailLive = MutableLiveData<Boolean>()

    //加载
    val loadingLive = MutableLiveData<Boolean>()

    /**
     * 分类列表
     */
    val categoryListLive: MutableLiveData<List<QuestionSetBean>> =
        MutableLiveData<List<QuestionSetBean>>()

    /**
     * 下载地址
     */
    val downloadUrlLive: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 支付项
     */
    val payItemsLive = MutableLiveData<List<DisplayTypeBean>>()

    val payFailLive = MutableLiveData<Boolean>()

    //获取用户信息
    fun getUserProfile() {
        // The parameter map is empty, so only what ParamSigner.sign adds goes into the request.
        launch({
            val queryMap = HashMap<String, Any>()
            queryMap.clear()
            vipApi.fetchUserProfile(ParamSigner.sign(queryMap))
        }, { result ->
            // 将返回的用户资料写入本地用户信息
            val userInfo = UserManager.getUserInfo()
            // Copies the server's user fields into the locally stored user info; a null nickname
            // keeps the stored one, and the three expiry times are converted with toInt.
            result.user.apply {
                userInfo.uid = uid
                userInfo.user_id = id
                userInfo.mobile = mobile!!
                userInfo.user_type = user_type!!
                userInfo.vip_expires_time = vip_expires_time!!
                userInfo.noread = noread
                userInfo.nickname = nickname ?: userInfo.nickname
                userInfo.avatar = avatar!!
                userInfo.ke2_vip = ke2_vip
                userInfo.ke2_expires_time = ke2_expires_time.toInt()
                userInfo.ke3_vip = ke3_vip
                userInfo.ke3_expires_time = ke3_expires_time.toInt()
                userInfo.wx_nickname = wx_nickname
                userInfo.totalCount = totalCount
                userInfo.wx_openid = wx_openid
                userInfo.course_vip = course_vip
                userInfo.course_expires_time = course_expires_time.toInt()
            }
            // Saving before posting means an observer that reads UserManager on receiving the
            // value already sees the new fields.
            UserManager.saveUserInfo(userInfo)
            // Posts the raw response user, not the merged local object.
            userInfoLive.postValue(result.user)
        }, {
            profileFailLive.postValue(true)
        }, showLoading = false)
    }

    fun loadUserProfile() = getUserProfile()

    fun getVipPrice() {
        // The loading flag is set before the request and cleared in finally, so the dialog closes
        // after a success, a server error or an exception alike.
        viewModelScope.launch {
            val queryMap = HashMap<String, Any>()
            dialogData.postValue(true)
            try {
                val result = vipApi.fetchVipPrice(ParamSigner.sign(queryMap))
                if (result.isSuccess()) {
                    // The price result goes into the inherited userInfoLiveData, which
                    // upgradePrice exposes further down.
                    userInfoLiveData.setValue(result.data)
                } else {
                    toastData.setValue(result.msg)
                }
            } catch (e: Exception) {
                toastData.setValue(e.message)
            } finally {
                dialogData.postValue(false)
            }
        }
    }

    fun loadVipPrice() = getVipPrice()

    /**
     * Sends the click type along with device identifiers; success and failure are both no-ops, and
     * no loading or failure message is shown.
     */
    fun homeClick(type : Int){
        launch({
            val params = HashMap<String, Any>()
            params["type"] = type

            val deviceInfo = UserManager.getAppInfo()
            params["oaid"] = deviceInfo.oaid

            val context = BaseApplication.context
            val deviceId = DeviceHelper.getAndroidId(context)

            params["android_id"] = deviceId

            // Falls back to an empty string when no Umeng id is available, so the key is always
            // present.
            val umengId = UmengHelper.getUmidString(context) ?: ""
            params["umeng_id"] = umengId

            params["mac"] = getWlanMacAddress()

            params["ua"] = getUserAgent()

            params["network"] = getNetworkType(context)

            params["system_type"] = 1

            params["system_version"] = Build.VERSION.RELEASE

            params["phone_model"] = Build.MODEL

            params["imei"] = DeviceHelper.getImei(context)

            commonApi.fetchQuestionTags(ParamSigner.sign(params))
        },{

        },{

        }, showLoading = false, showLoadingFailMsg = false)
    }

    fun payConfig() {
        launch({
            val queryMap = HashMap<String, Any>()
            vipApi.fetchPayConfig(ParamSigner.sign(queryMap))
        }, { result ->
            payItemsLive.postValue(result.items)
        }, {
            // The pay items are left as they were when the request fails.
            payFailLive.postValue(true)
        }, showLoading = false, showLoadingFailMsg = false)
    }

    fun loadPayConfig() = payConfig()

    fun requestData() = payConfig()

    /**
     * Unlike getVipPrice, no loading dialog is toggled; a server error still reaches toastData as
     * a message.
     */
    fun queryOrderStatusAgain(goodsId: String) {
        viewModelScope.launch {
            val queryMap = HashMap<String, Any>()
            queryMap.put("goods_id", goodsId)
            try {
                val result = vipApi.queryOrderStatus(ParamSigner.sign(queryMap))
                if (result.isSuccess()) {
                    orderStatusLiveData.setValue(result.data)
                } else {
                    toastData.setValue(result.msg)
                }
            } catch (e: Exception) {
                // 查询失败时忽略
            }
        }
    }

    fun suchengCategory(kemu: Int) {
        // Car type and city code are read when the method is called, before the request block
        // runs.
        val carType = UserManager.getSubjectInfo().type
        val citycode = UserManager.getAppInfo().location.citycode
        launch({
            val map = HashMap<String, Any>()
            map["kemu"] = kemu
            map["car_type"] = carType
            map["citycode"] = citycode
            commonApi.fetchQuestionLinks(ParamSigner.sign(map))
        }, {
            categoryListLive.postValue(it.items)
        }, {

        }, showLoading = false, showLoadingFailMsg = false)
    }

    /**
     * This is the only request here that shows both the loading indicator and a failure message.
     */
    fun tikuDownload(kemu: Int, carType: Int) {
        launch({
            val queryMap = HashMap<String, Any>()
            queryMap["kemu"] = kemu
            queryMap["car_type"] = carType
            vipApi.fetchTikuDownload(ParamSigner.sign(queryMap))
        }, {
            downloadUrlLive.postValue(it.download_url)
        }, {
        }, showLoading = true, showLoadingFailMsg = true)
    }

    fun loadTikuDownload(kemu: Int, carType: Int) = tikuDownload(kemu, carType)

    // 续费页（VipRenewalActivity 与其点击监听）所用的名字
    fun checkVipStatus() = checkUserVipState()
    fun onRenewalClick() = checkUserVipState()
    fun claimDiscount() = checkUserVipState()
    val vipStatusValid get() = vipStateLiveData
    fun fetchPayTypes() = payConfig()
    val payTypes get() = payItemsLive
    val payTypeError get() = payFailLive
    fun fetchUpgradePrice() = getVipPrice()
    val upgradePrice get() = userInfoLiveData
    /**
     * Payment type and resource are passed unchanged to the inherited order methods.
     */
    fun createAlipayOrder(paytype: Int, vipResource: Int) = alipay(paytype, vipResource)
    val alipayOrder get() = alipayLiveData
    fun createWechatOrder(paytype: Int, vipResource: Int) = wechatPay(paytype, vipResource)
    val wechatOrder get() = wechatLiveData
    fun queryPayResult(goodsId: String) = queryOrderStatus(goodsId)
    val upgradeResult get() = orderStatusLiveData
    fun fetchCrashCategories(kemu: Int) = suchengCategory(kemu)
    val crashCategories get() = categoryListLive
    fun fetchUserInfo() = getUserProfile()
    val userInfoRefreshed get() = userInfoLive
}

/*
 * Backs a VIP purchase screen by running network calls in the view model's coroutines and
 * publishing results through LiveData fields for the UI to observe. Each request puts its
 * parameters in a HashMap, passes it through ParamSigner.sign, and hands the signed result to
 * VipApi or QuestionRepository. getVipPrice fills openState and toggles loading. suchengCategory
 * fills categories, getSuchengPage fills pageData, and checkUserVipState refreshes the stored user
 * record before deciding needOpenVip. homeClick only sends device and session details and ignores
 * the reply.
 */
package com.elnovik.mod_main.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import vip.VipApi
import app.bean.QuestionSetBean
import app.bean.VipInfo
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.helper.DeviceHelper
import db.DynamicAbService
import app.database.DynamicAb
import kotlinx.coroutines.launch
import locator.ServiceLocator
import user.UserManager
import app.api.QuestionRepository
import app.sdk.UmengHelper
import nb.ParamSigner

/**
 * 描述: 开通会员Model
 */
class SuChengVipOpenViewModel: BaseClickViewModel() {
    /**
     * Created on first use and shared by getVipPrice and checkUserVipState, so both talk to the
     * same VipApi instance.
     */
    private val repository  by lazy {
        createRepository()
    }
    // 开通VIP
    val openState = MutableLiveData<VipInfo>()
    // 加载状态
    val loading = MutableLiveData<Boolean>()

    private fun createRepository(): VipApi {
        return VipApi.getInstance()
    }

    fun getVipPrice(isShow: Boolean) {
        viewModelScope.launch {
            val pars = HashMap<String, Any?>()
            // Passing isShow lets callers fetch silently with false, and the finally block resets
            // loading to false whether the call succeeds, fails or throws.
            loading.postValue(isShow)
            try {
                // The map is empty, so only whatever ParamSigner.sign adds reaches fetchVipPrice.
                val result = ParamSigner.sign(pars).let {
                    repository.fetchVipPrice(it)
                }
                if (result.isSuccess()) {
                    // viewModelScope runs on the main thread, which is why value can be set
                    // directly here instead of posted.
                    openState.value = result.data
                } else {
                    toastData.value = result.msg
                }
            } catch (e: Exception) {
                // e.message can be null, so observers of toastData may receive a null message.
                toastData.value = e.message
            } finally {
                loading.postValue(false)
            }
        }
    }

    private val apiService: QuestionRepository by lazy { createApiService() }
    //分类标签
    val categories = MutableLiveData<List<QuestionSetBean>>()
    //页面数据
    val pageData = MutableLiveData<DynamicAb>()

    private fun createApiService(): QuestionRepository {
        return QuestionRepository.getInstance()
    }

    fun homeClick(type: Int) {
        // Both handlers are empty and the fetchQuestionTags result is discarded, so this call only
        // transmits the map. No loading indicator or token handling is requested.
        launchSafely(
            {
                val map = HashMap<String, Any?>().apply {
                    put("type", type)
                    put("oaid", UserManager.getSession().oaid)
                    put("android_id", DeviceHelper.getAndroidId(BaseApplication.getContext()))
                    // A null Umeng ID becomes an empty string, so the umeng_id key always carries
                    // a string.
                    put("umeng_id", UmengHelper.getUmidString(BaseApplication.getContext()) ?: "")
                    put("mac", getWlanMacAddress())
                    put("ua", getUserAgent())
                    put("network", getNetworkType(BaseApplication.getContext()))
                    put("system_type", 1) // Android固定为 1
                    put("system_version", Build.VERSION.RELEASE) // 系统版本，例如 "13"
                    put("phone_model", Build.MODEL) // 手机型号，例如 "Pixel 6"
                    put("imei", DeviceHelper.getImei(BaseApplication.getContext()))
                }
                val params = ParamSigner.sign(map)
                apiService.fetchQuestionTags(params)
            },
            onSuccess = {
            },
            onError = {
            }, handleTokenInvalid = false, showLoading = false
        )
    }

    fun suchengCategory(kemu: Int) {
        // The session is read before launching, so the request uses the car type and city code in
        // effect when this is called.
        val userVo = UserManager.getSession()
        val carType = userVo.carType
        val citycode = userVo.location.citycode
        // On success only the items list is posted to categories. Errors leave the previous
        // categories unchanged.
        launchSafely(
            {
                val map = HashMap<String, Any?>().apply {
                    put("kemu", kemu)
                    put("car_type", carType)
                    put("citycode", citycode)
                }
                val params = ParamSigner.sign(map)
                apiService.fetchQuestionLinks(params)
            },
            onSuccess = {
                categories.postValue(it.items)
            },
            onError = {
            },
            handleTokenInvalid = false,
            showLoading = false
        )
    }

    //加载页面数据
    fun getSuchengPage(carType: Int) {
        // On failure pageData is set to null, so observers must treat null as "no page" rather
        // than keeping stale data.
        launch(block = {
            val pageRepository = createPageRepository()
            val dynamicAb = pageRepository.fetchPage(5, carType, 1)
            pageData.postValue(dynamicAb)
        }, onError = {
            pageData.postValue(null) // 清空页面数据
        })
    }

    private fun createPageRepository(): DynamicAbService {
        return ServiceLocator.get().getPageRepository()
    }

    /**
     * Becomes true when the user is not a VIP or the check fails, and false only after a
     * successful check shows VIP status.
     */
    val needOpenVip = MutableLiveData<Boolean>()
    //检查是否开通
    fun checkUserVipState() {
        launchSafely(
            {
                val pars = HashMap<String, Any?>()
                pars.clear()
                ParamSigner.sign(pars).let {
                    repository.checkVip(it)
                }
            },
            onSuccess = {
                val userSession = UserManager.getUserInfo()

                UserManager.updateUserInfo(userSession.apply {
                    // The fields marked !! throw NullPointerException if the server leaves them
                    // null, before updateUserInfo is reached. A null nickname keeps the stored
                    // one. Expiry times are converted with toInt.
                    val user = it.user
                    uid = user.uid
                    user_id =  user.id
                    mobile =  user.mobile!!
                    user_type= user.user_type!!
                    vip_expires_time =  user.vip_expires_time!!
                    noread =  user.noread
                    nickname = user.nickname ?: nickname
                    avatar =  user.avatar!!
                    ke2_vip =  user.ke2_vip
                    ke2_expires_time =  user.ke2_expires_time.toInt()
                    ke3_vip =  user.ke3_vip
                    ke3_expires_time =  user.ke3_expires_time.toInt()
                    wx_nickname =  user.wx_nickname
                    totalCount =  user.totalCount
                    wx_openid =  user.wx_openid
                    course_vip =  user.course_vip
                    course_expires_time =  user.course_expires_time.toInt()
                })

                if(UserManager.isVipUser()){
                    // isVipUser runs after updateUserInfo, so it judges the freshly copied fields.
                    // If the update were moved after this check, the decision would use stale
                    // data.
                    toastData.value = "您已开通会员，页面已刷新"
                    needOpenVip.postValue(false)
                }else{
                    needOpenVip.postValue(true)
                }

            },
            onError = {
                needOpenVip.postValue(true)
            }, handleTokenInvalid = false
        )
    }
}

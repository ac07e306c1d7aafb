/*
 * Fills LiveData that the UI observes with VIP prices, a page record from the local database and
 * question-set categories, sends device details for a home click, and refreshes the stored user's
 * VIP state. Each network call builds a HashMap, passes it through ParamSigner.sign and hands the
 * result to VipApi or QuestionRepository. loadVipPrice runs on viewModelScope with its own
 * try/catch, while the other calls go through the base class's request or launch helpers.
 * checkUserVipState writes the fresh user record back through UserManager before deciding whether
 * to show the VIP prompt.
 */
package com.elnovik.mod_main.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import locator.ServiceLocator
import app.api.QuestionRepository
import app.bean.QuestionSetBean
import app.bean.PersonalInfoBean as User
import app.bean.VipInfo
import app.database.DynamicAb
import app.database.UserInfo as UserBean
import app.sdk.UmengHelper
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.helper.DeviceHelper
import db.DynamicAbService
import user.UserManager
import kotlinx.coroutines.launch
import nb.ParamSigner
import vip.VipApi

class CrashVipViewModel : BaseClickViewModel() {

    /**
     * Created on first use, so building the view model creates no API client until a VIP request
     * runs.
     */
    private val apiService: VipApi by lazy {
        VipApi.create()
    }

    val priceLiveData = MutableLiveData<VipInfo>()
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Looks up the database from ServiceLocator on every call instead of holding a reference.
     */
    fun createDatabase(): DynamicAbService = ServiceLocator.get().getDatabase()

    private val repository: QuestionRepository by lazy { QuestionRepository.getInstance() }

    val categoryLiveData = MutableLiveData<List<QuestionSetBean>>()

    val pageLiveData = MutableLiveData<DynamicAb>()

    val showVipLiveData = MutableLiveData<Boolean>()

    fun loadSuchengPage(carType: Int) {
        // On any error the page LiveData receives null, so observers must handle a missing page as
        // well as a loaded one.
        launch(block = {
            val temp = createDatabase().getPage(5, carType, 1)
            pageLiveData.postValue(temp)
        }, error = {  pageLiveData.postValue(null) })
    }

    /**
     * 加载会员价格
     */
    fun loadVipPrice(isShow : Boolean) {
        // viewModelScope runs on the main thread by default, which is why the results below can be
        // set through value instead of postValue.
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            loadingLiveData.postValue(isShow)
            try {
                // params stays empty, so ParamSigner.sign receives a map with no request fields.
                val response = apiService.getVipPrice(ParamSigner.sign(params))
                if (response.isSuccess()) {
                    priceLiveData.value = response.data
                } else {
                    toastMessage.value = response.msg
                }
            } catch (e: Exception) {
                // Any exception, including a network failure, ends here; e.message may be null,
                // and that null is what reaches toastMessage.
                toastMessage.value = e.message
            }
        }
    }

    fun homeClick(type: Int) {
        // The response is ignored, both lambdas after the request block are empty, and dialog and
        // error display are turned off, so this call changes nothing on screen.
        request({
            val params = HashMap<String, Any>()
            params["type"] = type
            params["oaid"] = UserManager.get().oaid
            params["android_id"] = DeviceHelper.getAndroidId(BaseApplication.context)
            params["umeng_id"] = UmengHelper.getUmidString(
                BaseApplication.context
            )
            params["mac"] = getWlanMacAddress()
            params["ua"] = getUserAgent()
            params["network"] = DeviceHelper.getNetworkType(BaseApplication.context)
            params["system_type"] = 1
            params["system_version"] = Build.VERSION.RELEASE
            params["phone_model"] = Build.MODEL
            params["imei"] = DeviceHelper.getImei(BaseApplication.context)
            repository.fetchQuestionTags(ParamSigner.sign(params))
        }, {

        }, {

        }, isShowDialog = false, isShowError = false)
    }

    fun loadSuchengCategory(subject: Int) {
        request({
            val params = HashMap<String, Any>()
            params["kemu"] = subject
            // Car type and city come from the stored user, so the results follow whatever
            // UserManager holds when this is called.
            params["car_type"] = UserManager.get().getCarType()
            params["citycode"] = UserManager.get().getCity().citycode
            repository.fetchQuestionLinks(ParamSigner.sign(params))
        }, { response ->
            categoryLiveData.postValue(response.items)
        }, {
        }, isShowDialog = false, isShowError = false)
    }

    fun checkUserVipState() {
        request({
            val params = HashMap<String, Any>().apply {
                clear()
            }
            apiService.getUserVipState(ParamSigner.sign(params))
        }, { response ->
            val userBean = UserManager.getUserInfo()
            // Read before copying, because copyFieldsSequential overwrites user_type on this same
            // object, and the comparison below would otherwise always match.
            val oldType = userBean.user_type
            val newType = response.user.user_type

            fun copyFieldsSequential(source: User, target: UserBean) {
                target.uid              = source.uid
                target.user_id          = source.id
                // The !! fields throw if the server leaves them null, which fails this callback,
                // whereas nickname keeps the stored value when the response has none.
                target.mobile           = source.mobile!!
                target.user_type        = source.user_type!!
                target.vip_expires_time = source.vip_expires_time!!
                target.noread           = source.noread
                target.nickname         = source.nickname ?: target.nickname
                target.avatar           = source.avatar!!
                target.ke2_vip          = source.ke2_vip
                target.ke2_expires_time = source.ke2_expires_time.toInt()
                target.ke3_vip          = source.ke3_vip
                target.ke3_expires_time = source.ke3_expires_time.toInt()
                target.wx_nickname      = source.wx_nickname
                target.totalCount       = source.totalCount
                target.wx_openid        = source.wx_openid
                target.course_vip   = source.course_vip
                target.course_expires_time = source.course_expires_time.toInt()

            }

            copyFieldsSequential(response.user, userBean)
            UserManager.saveUserInfo(userBean)
            if (UserManager.isVip()) {
                // Example: the stored type differs from the response type and the user is now VIP,
                // so the refresh toast appears; a VIP whose type is unchanged only gets the prompt
                // hidden.
                if (oldType != newType) {
                    toastMessage.setValue("您已开通会员，页面已刷新")
                }
                showVipLiveData.postValue(false)
            } else {
                showVipLiveData.postValue(true)
            }
        }, {
            // When this third lambda runs, the prompt is shown, just as for a user who is not VIP.
            showVipLiveData.postValue(true)
        }, isShowDialog = false)
    }

}

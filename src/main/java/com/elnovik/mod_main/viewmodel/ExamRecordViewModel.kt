/*
 * Sends signed network requests and publishes the results to observers through LiveData. Each
 * public method builds a parameter map, signs it with ParamSigner.sign and calls one
 * QuestionRepository method inside the inherited launch. On success the result is posted to one of
 * the three LiveData fields, except in homeClick, which ignores it. Every call turns off the
 * loading dialog and error display and drops errors silently. getUserProfile also merges the
 * returned user into the info stored by UserManager before posting it.
 */
package com.elnovik.mod_main.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.api.QuestionRepository
import app.bean.ExamConfig
import app.bean.PersonalInfoBean
import app.bean.ExamRecordBean
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.helper.DeviceHelper
import app.database.UserInfo
import user.UserManager
import nb.ParamSigner
import app.sdk.UmengHelper

class ExamRecordViewModel : BaseClickViewModel() {

    /**
     * Created lazily, so the repository instance is first fetched on the first request rather than
     * when the view model is built.
     */
    private val apiService: QuestionRepository by lazy { QuestionRepository.getInstance() }

    /**
     * Written with postValue, so results may arrive from a background thread and observers get
     * them on the main thread.
     */
    val examScoreLiveData: MutableLiveData<ExamRecordBean> = MutableLiveData()

    val userLiveData: MutableLiveData<PersonalInfoBean> = MutableLiveData()

    val examRuleLiveData: MutableLiveData<ExamConfig> = MutableLiveData()

    fun getUserProfile() {
        // The request sends an empty signed map, so the server must work out the user from
        // whatever ParamSigner or the client adds.
        launch(
            request = {
                val map = HashMap<String, Any>()
                map.clear()
                val signedParams = ParamSigner.sign(map)
                apiService.fetchAnswerList(signedParams)
            },
            onSuccess = { user ->
                val userInfo = user.user
                UserManager.saveUserInfo(UserManager.getUserInfo().apply {
                    // These fields are copied onto the object from UserManager.getUserInfo(), and
                    // the whole object is saved only after every assignment has run.
                    uid = userInfo.uid
                    user_id = userInfo.id
                    // The !! here and on user_type, vip_expires_time and avatar throws if the
                    // server sends null, before anything is saved or posted.
                    mobile = userInfo.mobile!!
                    user_type = userInfo.user_type!!
                    vip_expires_time = userInfo.vip_expires_time!!
                    noread = userInfo.noread
                    // A null nickname keeps the stored value here instead of throwing.
                    nickname = userInfo.nickname ?: nickname
                    avatar = userInfo.avatar!!
                    ke2_vip = userInfo.ke2_vip
                    ke2_expires_time = userInfo.ke2_expires_time.toInt()
                    ke3_vip = userInfo.ke3_vip
                    ke3_expires_time = userInfo.ke3_expires_time.toInt()
                    wx_nickname = userInfo.wx_nickname
                    totalCount = userInfo.totalCount
                    wx_openid = userInfo.wx_openid
                    course_vip = userInfo.course_vip
                    course_expires_time = userInfo.course_expires_time.toInt()
                })
                userLiveData.postValue(user.user)
            },
            onError = { error ->
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    fun homeClick(type: Int) {
        // Reports a click of the given type along with device identifiers, network type and OS
        // details. The response is discarded.
        launch(
            request = {
                val signedParams = ParamSigner.sign(
                    hashMapOf(
                        "type" to type,
                        "oaid" to UserManager.getCurrentDevice().oaid,
                        "android_id" to DeviceHelper.getAndroidId(BaseApplication.getContext()),
                        "umeng_id" to UmengHelper.getUmidString(BaseApplication.getContext()),
                        "mac" to getWlanMacAddress(),
                        "ua" to getUserAgent(),
                        "network" to getNetworkType(BaseApplication.getContext()),
                        "system_type" to 1,
                        "system_version" to Build.VERSION.RELEASE,
                        "phone_model" to Build.MODEL,
                        "imei" to DeviceHelper.getImei(BaseApplication.getContext()),
                    )
                )
                apiService.fetchQuestionTags(signedParams)
            },
            onSuccess = {

            },
            onError = { error ->
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * Fetches the exam configuration for one car type and subject and posts it to
     * examRuleLiveData.
     */
    fun getExamRule(carType: Int, kemu: Int) {
        launch(
            request = {
                val signedParams = ParamSigner.sign(
                    hashMapOf(
                        "car_type" to carType,
                        "kemu" to kemu,
                    )
                )
                apiService.fetchQuestionCategories(signedParams)
            },
            onSuccess = { result ->
                examRuleLiveData.postValue(result)
            },
            onError = { error ->
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * Uses the same car_type and kemu parameters as getExamRule, but calls fetchQuestionIds and
     * posts to examScoreLiveData.
     */
    fun getExamScoreList(carType: Int, kemu: Int) {
        launch(
            request = {
                val signedParams = ParamSigner.sign(
                    hashMapOf(
                        "car_type" to carType,
                        "kemu" to kemu,
                    )
                )
                apiService.fetchQuestionIds(signedParams)
            },
            onSuccess = { result ->
                examScoreLiveData.postValue(result)
            },
            onError = { error ->
            },
            isShowDialog = false,
            isShowError = false
        )
    }

}

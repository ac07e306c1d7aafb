/*
 * Requests the user's profile and a dynamic page, and reports the results through two LiveData
 * fields. checkUserVipState signs an empty map and calls the lazily obtained VipApi. A successful
 * response is copied into UserManager's cached user and saved, and vipState is then set from
 * UserManager's flags. loadMiJuanPage posts the service result, or null on failure. The two
 * requests share no state.
 */
package com.elnovik.mod_main.viewmodel

import locator.ServiceLocator
import app.bean.UserProfileBean2
import androidx.lifecycle.MutableLiveData
import app.database.DynamicAb
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import db.DynamicAbService
import user.UserManager
import app.error.ApiException
import nb.ParamSigner
import vip.VipApi

class SkillSecretViewModel : BaseViewModel() {
    /**
     * Resolved on the first checkUserVipState call and reused afterwards.
     */
    private val repository by lazy { createRepository() }

    /**
     * Set to true when the profile request fails, or when neither flag is set after saving. Set to
     * false otherwise.
     */
    val vipState = MutableLiveData<Boolean>()

    fun checkUserVipState() {
        launch({
            val map = hashMapOf<String, Any>().apply {
                clear()
            }
            getUserRepository().fetchUserInfo(ParamSigner.sign(map))
        }, { saveUserInfo(it) }, { onCheckVipError(it) }, isShowDialog = false)
    }

    val miJuanPage = MutableLiveData<DynamicAb?>()

    fun loadMiJuanPage() {
        launchWithError(block = {
            getApiService().fetchMiJuan(6).let {
                miJuanPage.postValue(it)
            }
        }, onError = { miJuanPage.postValue(null) })
    }

    private fun SkillSecretViewModel.onCheckVipError(it: ApiException) {
        vipState.postValue(true)
    }

    private fun SkillSecretViewModel.saveUserInfo(it: UserProfileBean2) {
        val userInfo = UserManager.userInfo()
        val user = it.user
        userInfo.apply {
            this.uid = user.uid
            this.user_id = user.id
            // These !! assertions throw a NullPointerException if the response leaves the field
            // null.
            this.mobile = user.mobile!!
            this.user_type = user.user_type!!
            this.vip_expires_time = user.vip_expires_time!!
            this.noread = user.noread
            // A null nickname keeps the value already stored.
            this.nickname = user.nickname ?: this.nickname
            this.avatar = user.avatar!!
            this.ke2_vip = user.ke2_vip
            this.ke2_expires_time = user.ke2_expires_time.toInt()
            this.ke3_vip = user.ke3_vip
            this.ke3_expires_time = user.ke3_expires_time.toInt()
            this.wx_nickname = user.wx_nickname
            this.totalCount = user.totalCount
            this.wx_openid = user.wx_openid
            this.course_vip = user.course_vip
            this.course_expires_time = user.course_expires_time.toInt()
        }
        UserManager.saveUser(userInfo)
        if (!UserManager.hasVipFlag() && !UserManager.hasExpiredFlag()) {
            vipState.postValue(true)
        } else {
            vipState.postValue(false)
        }
    }

    private fun getUserRepository(): VipApi {
        return repository
    }

    private fun createRepository(): VipApi {
        return VipApi.getInstance()
    }

    private fun getApiService(): DynamicAbService {
        return ServiceLocator.getInstance().getService()
    }
}

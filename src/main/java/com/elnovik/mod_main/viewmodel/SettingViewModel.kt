/*
 * Backs the settings screen's account actions, and each public method reports its outcome through
 * a LiveData field the screen observes. Every request map goes through ParamSigner.sign before
 * reaching CancelAccountApi or AccountApi, and both of these are created lazily on first use. The
 * export call runs its own coroutine and shows its own toasts, while the other calls go through
 * the base request helper with per-call dialog and error flags.
 */
package com.elnovik.mod_main.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bean.PersonalInfoBean
import app.sdk.UmengHelper
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.base.mvvm.BusMutableLiveData
import com.elnovik.mod_base.helper.DeviceHelper
import com.elnovik.mod_base.helper.EventBusHelper
import user.UserManager
import event.LoginEvent
import kotlinx.coroutines.launch
import nb.ParamSigner
import util.ToastUtil
import api.AccountApi
import vb.CancelAccountApi

class SettingViewModel : BaseClickViewModel() {

    /**
     * Only deleteAllData writes this, and it always writes true.
     */
    val deleteSignal = BusMutableLiveData<Boolean>()

    val cancelAccountResult = MutableLiveData<Boolean>()
    val exportResult = MutableLiveData<Boolean>()
    val createAccountResult = MutableLiveData<Boolean>()
    private val userService: CancelAccountApi by lazy {
        CancelAccountApi.create()
    }

    private val accountRepo: AccountApi by lazy {
        AccountApi.create()
    }

    val personalInfo = MutableLiveData<PersonalInfoBean>()


    fun exportUserInfo(email: String) {
        viewModelScope.launch() {
            try {
                val params: HashMap<String, Any> = HashMap()
                params["email"] = email
                //得到加密后的请求参数
                val encryptedParams: HashMap<String, Any> = ParamSigner.sign(params)
                val exportUserInfo =
                    userService.exportUserInfo(encryptedParams)
                // A non-success reply leaves exportResult unchanged and toasts the server's msg; a
                // thrown exception is toasted by message, which reads "null" when the exception
                // carries none.
                if (exportUserInfo.isSuccess()) {
                    exportResult.value = true
                } else {
                    ToastUtil.show(exportUserInfo.msg)
                }
            } catch (e: Exception) {
                ToastUtil.show(e.message.toString())
            }
        }

    }

    fun getUserInfo() {
        // Only an empty map is signed, and the empty onError leaves personalInfo at its previous
        // value.
        request({
            val params: HashMap<String, Any> = HashMap()
            userService.getUserInfo(ParamSigner.sign(params))
        }, onSuccess = {
            personalInfo.value = it.user
        }, onError = {
        })
    }
    fun cancelAccount() {
        // cancelAccountResult is set only on success, with the loading dialog and error display
        // both switched on.
        request({
            val params: HashMap<String, Any> = HashMap()
            userService.cancelAccount(ParamSigner.sign(params))
        }, onSuccess = {
            cancelAccountResult.value = true
        }, onError = {
        }, isShowDialog = true, isShowError = true)
    }

    fun createAccount() {
        // Both flags are off, so this runs silently and a failure only means createAccountResult
        // never changes.
        request({
            val app = BaseApplication.application()
            val params: HashMap<String, Any> = HashMap()
            params["oaid"] = DeviceHelper.fetchDeviceId(app)
            params["android_id"] = DeviceHelper.getAndroidId(app)
            params["umeng_id"] = UmengHelper.getUmidString(app)
            params["mac"] = wlanMacAddress
            params["ua"] = userAgent
            params["network"] = getNetworkType(app)
            params["system_type"] = 1
            params["system_version"] = Build.VERSION.RELEASE
            params["phone_model"] = Build.MODEL
            params["imei"] = DeviceHelper.getImei(app)
            accountRepo.createAccount(ParamSigner.sign(params))
        }, onSuccess = {
            it.apply {
                // The stored user's skill_free_num overwrites the one in the reply before the
                // reply is saved. Saving comes before initConnect and the LoginEvent, so anything
                // reacting to them can read the new user from UserManager.
                skill_free_num = UserManager.getUserInfo().skill_free_num
            }
            UserManager.saveUserInfo(it)
            UserManager.getSession().initConnect(it.user_id)
            EventBusHelper.post(LoginEvent(true))
            createAccountResult.postValue(true)
        }, onError = {
        }, isShowDialog = false, isShowError = false)
    }
    fun deleteAllData(){
        // The block deletes nothing itself; it posts true on deleteSignal, and a failure posts its
        // message to toastData.
        launch("deleteAllData", {
            deleteSignal.postValue(true)
        }, onError = {
            toastData.postValue(it.message)
        })
    }
}

package com.elnovik.mod_main.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import api.AccountApi
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.helper.DeviceHelper
import com.elnovik.mod_base.helper.EventBusHelper
import app.database.UserInfo
import event.LoginEvent
import event.LogoutEvent
import kc.WechatUser
import java.util.Base64
import kotlin.random.Random
import app.sdk.UmengHelper
import user.UserManager
import util.GsonHelper
import nb.ParamSigner
import util.PhoneEncoder

class LoginViewModel : BaseClickViewModel() {
    /**
     * The client is built on first use, not when the view model is constructed.
     */
    val api by lazy {
        AccountApi.create()
    }

    val accountCreated = MutableLiveData<Boolean>()
    val mobileLiveData = MutableLiveData<Boolean>()
    val verifyCodeLiveData = MutableLiveData<Boolean>()
    val loginLiveData = MutableLiveData<UserInfo>()
    val unbindLiveData = MutableLiveData<Boolean>()
    val unbindPhoneLiveData = MutableLiveData<Boolean>()
    val unbindUserInfo = MutableLiveData<Boolean>()
    val loginUserInfo = MutableLiveData<UserInfo>()
    val loginSuccess get() = mobileLiveData
    val loginResult get() = loginUserInfo
    val verifyCodeSent get() = verifyCodeLiveData
    val userInfo get() = loginLiveData
    val unbindSmsSent get() = unbindPhoneLiveData
    val unbindFlag get() = unbindLiveData


    fun createAccount() {
        launch({
            val params: HashMap<String, Any> = HashMap()
            params["mac"] = DeviceHelper.getWlanMacAddress()
            params["oaid"] = DeviceHelper.fetchDeviceId(BaseApplication.instance())
            params["android_id"] = DeviceHelper.getAndroidId(BaseApplication.instance())
            params["imei"] = DeviceHelper.getImei(BaseApplication.instance())
            params["ua"] = DeviceHelper.getUserAgent()
            params["system_version"] = android.os.Build.VERSION.RELEASE
            params["phone_model"] = android.os.Build.MODEL
            // Signing runs after every field is in params; anything put in later would not pass
            // through sign.
            val result = ParamSigner.sign(params)
            api.createAccount(result)
        }, {
            GsonHelper.logJson(it)
            // The response is stored as the current user before observers are told the account
            // exists.
            UserManager.saveUser(it)
            accountCreated.postValue(true)
        }, {
            // showErrorToast is false, so this toast is the only error shown.
            toast.value = it.errMsg
        }, showLoading = false, showErrorToast = false)
    }

    /** Appends a random six-digit number and Base64-encodes the result. */
    private fun encodeWithSalt(raw: String): String {
        // The upper bound is exclusive, so the salt is 100000..999998 and always six digits;
        // "1234" becomes e.g. "1234123456" before encoding.
        val salt = Random.nextInt(100000, 999999)
        val temp = "$raw$salt".toByteArray(Charsets.UTF_8)

        // java.util.Base64 exists only from API 26; NO_WRAP keeps the older encoder from inserting
        // line breaks, so both branches give a single unbroken line.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(temp)
        } else {
            android.util.Base64.encodeToString(temp, android.util.Base64.NO_WRAP)
        }
    }


    fun getVerifyCode(mobile: String) {
        launch({
            val params: HashMap<String, Any> = HashMap()
            params["mobile"] = encodeWithSalt(mobile)
            val result = ParamSigner.sign(params)
            api.sendSmsCode(result)
        }, {
            GsonHelper.logJson(it)
            verifyCodeLiveData.postValue(true)
        }, {
            toast.value = it.errMsg
        }, showLoading = false, showErrorToast = false)
    }

    fun loginWithVerifyCode(mobile: String, code: String) {
        launch({
            val params: HashMap<String, Any> = HashMap()
            // Sends the user_id of the currently stored user, such as the one saved by
            // createAccount.
            params["user_id"] = UserManager.getUser().user_id
            params["mobile"] = encodeWithSalt(mobile)
            params["smscode"] = code
            val result = ParamSigner.sign(params)
            api.loginWithSmsCode(result)
        }, {
            GsonHelper.logJson(it)
            loginLiveData.postValue(it)
        }, {
            toast.value = it.errMsg
        }, showLoading = false, showErrorToast = false)
    }

    fun oneClickLogin(token: String) {
        launch({
            val params: HashMap<String, Any> = HashMap()
            params["user_id"] = UserManager.getUser().user_id
            params["accessToken"] = token
            params["mac"] = DeviceHelper.getWlanMacAddress()
            params["oaid"] = DeviceHelper.fetchDeviceId(BaseApplication.instance())
            params["android_id"] = DeviceHelper.getAndroidId(BaseApplication.instance())
            params["imei"] = DeviceHelper.getImei(BaseApplication.instance())
            params["ua"] = DeviceHelper.getUserAgent()
            params["system_version"] = android.os.Build.VERSION.RELEASE
            params["phone_model"] = android.os.Build.MODEL
            val result = ParamSigner.sign(params)
            api.oneClickLogin(result)
        }, {
            GsonHelper.logJson(it)
            // The flag is set before saving, so the stored copy is marked as logged in.
            it.login = true
            UserManager.saveUser(it)
            mobileLiveData.postValue(true)
        }, {
            toast.value = it.errMsg
        }, showLoading = false, showErrorToast = false)
    }

    fun oneKeyLogin(token: String) = oneClickLogin(token)

    /** 微信登录：LoginHelper 答出的微信用户（昵称、头像、openid） */
    fun wechatLogin(user: WechatUser?) {
        user?.run { loginWithWechat(name, iconUrl, id) }
    }

    fun loginWithWechat(nickname: String, avatar: String, openId: String) {
        launch({
            val params: HashMap<String, Any> = HashMap()
            params["user_id"] = UserManager.getUser().user_id
            params["openid"] = openId
            params["nickname"] = nickname
            params["avatar"] = avatar
            params["umeng_id"] = UmengHelper.getUmidString(BaseApplication.instance())
            params["mac"] = DeviceHelper.getWlanMacAddress()
            params["oaid"] = DeviceHelper.fetchDeviceId(BaseApplication.instance())
            params["android_id"] = DeviceHelper.getAndroidId(BaseApplication.instance())
            params["imei"] = DeviceHelper.getImei(BaseApplication.instance())
            params["ua"] = DeviceHelper.getUserAgent()
            params["system_version"] = android.os.Build.VERSION.RELEASE
            params["phone_model"] = android.os.Build.MODEL
            val result = ParamSigner.sign(params)
            api.loginWithWechat(result)
        }, {
            GsonHelper.logJson(it)
            // Copies skill_free_num from the user stored before this login onto the response, so
            // saving the response keeps that count.
            it.skill_free_num = UserManager.getUser().skill_free_num
            it.login = true
            UserManager.saveUser(it)
            // The user and last user id are stored before LoginEvent is posted, so listeners
            // already see the new login.
            UserManager.storage().saveLastUserId(it.user_id)
            EventBusHelper.post(LoginEvent(true))
            loginUserInfo.postValue(it)
        }, {
            toast.value = it.errMsg
        }, showLoading = false, showErrorToast = false)
    }


    /***
     * 发送解绑手机号的验证码
     */
    fun sendUnbindSms(mobile: String) {
        launch({
            val params: HashMap<String, Any> = HashMap()
            // Uses PhoneEncoder rather than encodeWithSalt, although getVerifyCode reaches the
            // same sendSmsCode endpoint.
            params["mobile"] = PhoneEncoder.encode(mobile)
            val result = ParamSigner.sign(params)
            api.sendSmsCode(result)
        }, {
            unbindPhoneLiveData.postValue(true)
        }, {
        }, showLoading = true, showErrorToast = true)
    }

    /***
     * 解绑手机号
     */
    fun unBindPhone(smsCode: String) {
        launch({
            val params: HashMap<String, Any> = HashMap()
            params["smscode"] = smsCode
            val result = ParamSigner.sign(params)
            api.unbindPhone(result)
        }, {
            val user = UserManager.getUser()
            // Only the local copy is cleared here, after the server call succeeded, then
            // LogoutEvent(2) is posted.
            user.mobile = ""
            UserManager.saveUser(user)
            EventBusHelper.post(LogoutEvent(2))
            unbindLiveData.postValue(true)
        }, {
        }, showLoading = true, showErrorToast = true)
    }

    /***
     * 解绑微信
     */
    fun unBindWx(smsCode: String) {
        launch({
            val params: HashMap<String, Any> = HashMap()
            params["smscode"] = smsCode
            val result = ParamSigner.sign(params)
            api.unbindWechat(result)
        }, {
            val user = UserManager.getUser()
            // Both WeChat fields are blanked before saving, so the stored user holds no WeChat
            // binding.
            user.wx_nickname = ""
            user.wx_openid = ""
            UserManager.saveUser(user)
            EventBusHelper.post(LogoutEvent(2))
            unbindLiveData.postValue(true)
        }, {
        }, showLoading = true, showErrorToast = true)
    }


}

package com.elnovik.mod_main.viewmodel

import android.os.Build
import app.sdk.UmengHelper
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.helper.DeviceHelper
import com.elnovik.mod_main.question.BaseQuestionViewModel
import user.UserManager
import nb.ParamSigner
import app.api.QuestionRepository

class SkillPracticeViewModel : BaseQuestionViewModel() {

    val practiceService: QuestionRepository by lazy {
        QuestionRepository.create()
    }

    /**
     * The reply is ignored and dialog and error display are off. The call only sends type with the
     * device details and changes no state here.
     */
    fun homeClick(type: Int) {
        request({
            val params: HashMap<String, Any> = HashMap()
            params["type"] = type
            // Here oaid comes from the session, while createAccount reads it from
            // DeviceHelper.fetchDeviceId.
            params["oaid"] = UserManager.getSession().oaid
            val app = BaseApplication.application()
            params["android_id"] = DeviceHelper.getAndroidId(app)
            params["umeng_id"] = UmengHelper.getUmidString(app)
            params["mac"] = wlanMacAddress
            params["ua"] = userAgent
            params["network"] = getNetworkType(app)
            params["system_type"] = 1
            params["system_version"] = Build.VERSION.RELEASE
            params["phone_model"] = Build.MODEL
            params["imei"] = DeviceHelper.getImei(app)
            //得到加密后的请求参数
            val encryptedParams: HashMap<String, Any> = ParamSigner.sign(params)
            practiceService.fetchQuestionTags(encryptedParams)
        }, onSuccess = {
        }, onError = {
        }, isShowDialog = false, isShowError = false)
    }

}

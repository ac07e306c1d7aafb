/*
 * Loads one page configuration for display and reports home-screen clicks together with device
 * identifiers. loadNanTiPage publishes the fetched DynamicAb through the nanTiPage LiveData and
 * posts null when the fetch fails. homeClick gathers the click type and device fields into a map,
 * signs it with ParamSigner and sends it through QuestionRepository.fetchQuestionTags.
 */
package com.elnovik.mod_main.viewmodel

import locator.ServiceLocator
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.database.DynamicAb
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.helper.DeviceHelper
import db.DynamicAbService
import app.sdk.UmengHelper
import nb.ParamSigner
import app.api.QuestionRepository

class VipHardQuestionViewModel : BaseClickViewModel() {
    /**
     * This is a getter, not a stored value, so ServiceLocator is queried on every access, unlike
     * repository, which is resolved once.
     */
    private val api: DynamicAbService get() = ServiceLocator.get().api()
    private val repository by lazy { createRepository() }

    private fun createRepository(): QuestionRepository {
        return QuestionRepository.getInstance()
    }

    /**
     * Holds the last page from loadNanTiPage, or null after a failed load. postValue lets the
     * background request set it while observers receive it on the main thread.
     */
    val nanTiPage = MutableLiveData<DynamicAb?>()

    fun loadNanTiPage() {
        launchWithCallbacks(
            onSuccess = {
                val result = api.fetchPage(8)
                nanTiPage.postValue(result)
            },
            onFailure = {
                nanTiPage.postValue(null)
            }
        )
    }

    /**
     * The response is ignored, and neither errors nor a loading indicator are shown, so the user
     * sees nothing. system_type is always sent as 1, and the version and model come from
     * android.os.Build.
     */
    fun homeClick(type: Int) {
        launchRequest(
            block = {
                val params = HashMap<String, Any>()
                params["type"] = type
                params["oaid"]=DeviceHelper.fetchDeviceId(BaseApplication.get())
                params["android_id"]=DeviceHelper.getAndroidId(BaseApplication.get())
                params["umeng_id"]= UmengHelper.instance.getUmidString(BaseApplication.get())
                params["mac"]=getWlanMacAddress()
                params["ua"]=getUserAgent()
                params["network"]=DeviceHelper.getNetworkType(BaseApplication.get())
                params["system_type"]=1
                params["system_version"]=Build.VERSION.RELEASE
                params["phone_model"]=Build.MODEL
                params["imei"]= DeviceHelper.getImei(BaseApplication.get())
                val signed = ParamSigner.sign(params)
                repository.fetchQuestionTags(signed)
            },
            onSuccess = { result ->
            },
            onFailure = {
            },
            showError = false,
            showLoading = false
        )
    }
}

/*
 * Startup screen logic: fetches ad config and stores its items and SDK app ids in the user config
 * before publishing the items, reads a device id for attribution, and signals navigation to the
 * main screen after a short wait. Observers read results through the three LiveData fields, which
 * are filled by postValue.
 */
package com.elnovik.mod_main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bean3.AdBean
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_base.helper.DeviceHelper
import com.elnovik.mod_main.connect.main.MainRepository
import user.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nb.ParamSigner

class StartViewModel : BaseViewModel() {

    private val connectApi: MainRepository by lazy {
        MainRepository.getInstance()
    }
    val mainIntent: MutableLiveData<Int> = MutableLiveData<Int>()
    val adItems = MutableLiveData<List<AdBean>>()
    val startAscribe = MutableLiveData<String>() //记录字段

    fun loadAdConfig() {
        // On success the items and app ids are saved to the UserManager config before the items
        // are posted; on failure an empty list is posted, so adItems observers still get a value.
        request({
            val params = HashMap<String, Any>()
            // An empty parameter map still goes through ParamSigner.sign before the request.
            connectApi.loadRecords(ParamSigner.sign(params))
        }, {
            //成功逻辑
            UserManager.config().saveAdItems(it.items)
            UserManager.config().setGromoreAppId(it.appids.gromore_app_id)
            UserManager.config().setKsAppId(it.appids.ks_app_id)
            adItems.postValue(it.items)
        }, {
            //失败逻辑
            adItems.postValue(ArrayList())
        },needLogin = false,isShowDialog = false)
    }


    fun loadOAidStartAscribe() {
        viewModelScope.launch {
            //加载Oaid信息
            val oaid = DeviceHelper.fetchDeviceId(BaseApplication.getInstance())
            startAscribe.postValue(oaid)
        }
    }

    fun intentMain() {
        viewModelScope.launch {
            // Posts 0 to mainIntent half a second after the call.
            delay(500)
            mainIntent.postValue(0)
        }
    }

}

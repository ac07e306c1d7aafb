/*
 * Makes ad-related network calls from viewModelScope and exposes their results, along with
 * one-second timer values, through LiveData fields. The coin request and both click reports build
 * a parameter map, sign it with ParamSigner and call primaryApi, and any exception sets
 * requestSuccess to false. getConnectUrl goes through launchWithResult with secondaryApi, sending
 * success to message and failure to toastData. oneSec and countdown both store their coroutine in
 * countdownJob, so cancelCountdown stops whichever was started last.
 */
package com.elnovik.mod_base.base.ad

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.RetrofitInitializer
import api.RetrofitUtils
import app.bean3.AdBean
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import user.UserManager
import nb.ParamSigner

class AdViewModel : BaseViewModel() {
    /**
     * Created on first access through RetrofitUtils.createBackupService and used by the coin
     * request and both click reports.
     */
    private val primaryApi: AdApi by lazy {
        RetrofitUtils.createBackupService(AdApi::class.java)
    }

    /**
     * Created on first access through RetrofitInitializer, and only getConnectUrl calls it.
     */
    private val secondaryApi: AdApi by lazy {
        RetrofitInitializer.createService(AdApi::class.java)
    }

    private var repository = AdRepository.create()

    val ads = MutableLiveData<List<AdBean>>()
    val requestSuccess = MutableLiveData<Boolean>()
    val remainingSeconds = MutableLiveData<Int>()
    val tick = MutableLiveData<Int>()
    val coinSuccess = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    private var countdownJob: Job? = null

    fun getCoin() {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>().apply {
                    put("user_id", UserManager.getUserInfo().user_id)
                    put("token", UserManager.getUserInfo().token)
                }
                val signedParams = ParamSigner.sign(params)
                val response = primaryApi.fetchAdCoins(signedParams)
                // On an exception, requestSuccess is set instead, so coinSuccess keeps its
                // previous value.
                coinSuccess.value = response.isSuccess()
            } catch (e: Exception) {
                requestSuccess.value = false
            }
        }
    }

    fun statisticalFrequency(adid: String) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>().apply { put("adid", adid) }
                val signedParams = ParamSigner.sign(params)
                // The returned flag is discarded, and only a thrown exception is reported, through
                // requestSuccess.
                primaryApi.reportAdClick(signedParams).isSuccess()
            } catch (e: Exception) {
                requestSuccess.value = false
            }
        }
    }

    fun statisticalClick(adid: String, type: String) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>().apply {
                    put("adid", adid)
                    put("type", type)
                    put("user_id", UserManager.getUserInfo().user_id)
                }
                val signedParams = ParamSigner.sign(params)
                primaryApi.reportCustomAdClick(signedParams).isSuccess()
            } catch (e: Exception) {
                requestSuccess.value = false
            }
        }
    }

    fun getConnectUrl() {
        // No dialog is shown but errors are, and the success payload is turned into a string with
        // toString and posted to message.
        launchWithResult(
            request = {
                val params = HashMap<String, Any>()
                val signedParams = ParamSigner.sign(params)
                secondaryApi.fetchCcAd(signedParams)
            },
            success = { messageValue ->
                message.postValue(messageValue.toString())
            },
            failed = { toastData.value = it.errMsg },
            isShowDialog = false,
            isShowError = true
        )
    }

    fun oneSec() {
        // Replaces whatever countdownJob held without cancelling it.
        countdownJob = viewModelScope.launch {
            delay(1000L)
            tick.value = 0
        }
    }

    // Publishes the remaining seconds once per second until zero.
    fun countdown(duration: Int) {
        var count = duration
        countdownJob = viewModelScope.launch {
            // With duration 3 the loop publishes 2, 1 and 0, one second apart, and a duration of
            // zero or less publishes nothing.
            while (count > 0) {
                count -= 1
                delay(1000L)
                remainingSeconds.value = count
            }
        }
    }

    fun cancelCountdown() {
        // Does nothing when no timer has been started.
        countdownJob?.cancel()
    }

    fun resetRepository() {
        repository = AdRepository.create()
    }

    fun clear() {
    }
}

/*
 * Submits user feedback with optional images and pages through earlier feedback records,
 * publishing results through LiveData. The submit path builds multipart text and image parts on
 * the IO dispatcher, then passes the upload to the base class launch helper; success sets
 * submitted. The record path signs the page number and a fixed page size of 30, then fills total,
 * items and loading. Both paths share one lazily created API client.
 */
package com.elnovik.mod_main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bean.FeedbackBean
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nb.ParamSigner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import vb.CancelAccountApi
import java.io.File

class FeedbackViewModel : BaseViewModel() {

    /**
     * Built on the first request and reused by both requests afterwards.
     */
    private val service by lazy { createService() }
    // 是否提交反馈
    val submitted = MutableLiveData<Boolean>()
    val items = MutableLiveData<ArrayList<FeedbackBean>>()
    val total = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()

    /** 提交反馈（含图片） */
    fun feedbackWithImg(map: HashMap<String, Any>, imageList: List<String>): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val params = hashMapOf<String, RequestBody>()
                
                // Every value goes through toString, so a number such as 3 is sent as the text
                // "3".
                map.forEach { (key, value) ->
                    val body = value.toString().toRequestBody("text/plain".toMediaType())
                    params[key] = body
                }

                val images = arrayListOf<MultipartBody.Part>()
                // If building any part throws, the loop stops; parts built before it are still
                // uploaded.
                try {
                    imageList.forEach {
                        val file = File(it)
                        val requestFile = file.asRequestBody("image/jpg".toMediaType())
                        // All images share the field name "imgs[]", so they arrive as one list in
                        // the order given.
                        images += MultipartBody.Part.createFormData("imgs[]", file.name, requestFile)
                    }
                } catch (e: Exception) {

                }

                launch(
                    block = {
                        service.uploadFeedback(params, images)
                    },
                    onSuccess = {
                        submitted.value = true
                    },
                    onError = {

                    },
                    showLoading = true
                )
            }
        }
    }

    /**
     * showProgress is passed as the reset flag.
     */
    fun loadRecords(page: Int, showProgress: Boolean) = getFeedbackRecord(page, showProgress)

    /** 反馈記錄 */
    fun getFeedbackRecord(page: Int, reset: Boolean) {
        launch(
            block = {
                val map = hashMapOf<String, Any>()
                map["page"] = page
                map["perpage"] = 30
                service.getFeedbackRecords(ParamSigner.sign(map))
            },
            onSuccess = {
                total.value = it.total
                loading.postValue(false)
                items.postValue(it.items as ArrayList<FeedbackBean>)
            },
            onError = {
                if (page == 1) {
                    // Only a failed first page resets total to 0 and sets loading to the reset
                    // flag; a failure on any page still clears items.
                    total.value = 0
                    if (reset) loading.postValue(true) else loading.postValue(false)
                }
                items.value = ArrayList()
            },
            showLoading = false,
            showToast = false
        )
    }

    private fun createService(): CancelAccountApi {
        return CancelAccountApi.create()
    }
}

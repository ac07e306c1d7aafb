/*
 * A single shared instance sends request maps to a lazily created Retrofit service and returns the
 * wrapped responses. The four record and detail methods each pass their map straight to one
 * service call. submitFeedback is different: on the IO dispatcher it turns every map entry into a
 * text part and every image path into a file part, then uploads them as one multipart request.
 */
package com.elnovik.mod_main.connect.main

import app.bean2.BaseAdListBean
import app.bean3.AdBean
import api.ApiResponse
import api.RetrofitUtils
import app.bean.LocationCityGroupBean
import util.GsonHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MainRepository private constructor() {
    // 懒加载 API Service 实例
    private val serviceLazy = lazy { RetrofitUtils.createBackupService(MainApi::class.java) }
    val service: MainApi get() = serviceLazy.value

    companion object {
        @Volatile
        private var INSTANCE: MainRepository? = null

        fun getInstance(): MainRepository {
            // Double-checked locking: the unlocked read handles the usual case, and the second
            // check inside `synchronized` stops two threads that both saw null from creating two
            // instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: MainRepository().also { INSTANCE = it }
            }
        }
    }

    suspend fun loadRecords(map: HashMap<String, Any>): ApiResponse<BaseAdListBean<AdBean>> = service.fetchAdIndex(map)

    suspend fun loadDetail(map: HashMap<String, Any>): ApiResponse<LocationCityGroupBean> = service.fetchCityData(map)

    suspend fun saveRecord(map: HashMap<String, Any>): ApiResponse<Any> = service.reportInitFinish(map)

    suspend fun removeRecord(map: HashMap<String, Any>): ApiResponse<Any> = service.reportInitStart(map)

    suspend fun submitFeedback(map: HashMap<String, Any>, imageArray: List<String>): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            val params: HashMap<String, RequestBody> = HashMap()
            for ((key, value) in map) {
                // Each value is sent as its `toString()` text, so a number such as 3 arrives as
                // the text "3".
                val requestBody = value.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                params[key] = requestBody
            }
            val images: MutableList<MultipartBody.Part> = ArrayList()
            // Each path is handled on its own inside try/catch, so an exception while building one
            // image part skips that image and the rest are still added.
            imageArray.forEachIndexed { index, _ ->
                try {
                    val file = File(imageArray[index])
                    val requestFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())
                    // Every image uses the same field name "imgs[]", and the file name sent is the
                    // last segment of the path.
                    val part = MultipartBody.Part.createFormData("imgs[]", file.name, requestFile)
                    images.add(part)
                } catch (e: Exception) {
                    e.message
                }
            }
            GsonHelper.logJson(images)
            vb.CancelAccountApi.create().uploadFeedback(params, images)
        }
    }


}

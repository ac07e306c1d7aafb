/*
 * Drives a refund screen: it loads the user's refund status, submits a refund request, cancels a
 * refund, fetches payment options and pages through a refund list. A refund request sends identity
 * fields plus three screenshot images as a multipart upload. Each request made here signs its
 * parameter map with ParamSigner.signTokenParams and runs through the inherited launchRequest.
 * That call's success or error block posts results to the LiveData fields the UI observes. A
 * successful submission calls getRefundInfo again, so refundInfoLiveData picks up the new status.
 */
package com.elnovik.mod_main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bean.DisplayTypeBean
import app.bean.RealNameApply
import app.bean.RealNameAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nb.ParamSigner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import vb.CancelAccountApi
import vip.VipApi

class RefundViewModel : BaseVipViewModel() {

    /**
     * Both services are built on first access and then reused; getApiService hands out the same
     * VipApi instance each time.
     */
    private val refundServiceLazy = lazy { createRefundService() }

    private val payServiceLazy = lazy { VipApi.create() }

    companion object {
        private fun createRefundService() = CancelAccountApi.create()
    }

    override fun getApiService(): VipApi {
        return payServiceLazy.value
    }

    private fun getRefundService() = refundServiceLazy.value

    /**
     * 退款信息
     */
    val refundInfoLiveData = MutableLiveData<RealNameAuth>()
    /**
     * Set to true only when getRefundInfo fails with code 400; nothing in this class resets it to
     * false.
     */
    val refundErrorLiveData = MutableLiveData<Boolean>()

    /**
     * 取消退款状态
     */
    val submitSuccess = MutableLiveData<Boolean>()

    /**
     * 支付配置
     */
    val payConfigLiveData = MutableLiveData<ArrayList<DisplayTypeBean>>()
    val payConfigErrorLiveData = MutableLiveData<Boolean>()

    /**
     * 退款列表
     */
    val refundListItems = MutableLiveData<ArrayList<RealNameApply>>()
    val refundTotal = MutableLiveData<Int>()
    /**
     * Carries the list loading state: false after a successful page, and on a failed first page
     * true or false depending on isAnim.
     */
    val loadingLiveData2 = MutableLiveData<Boolean>()

    fun getRefundListLiveData() = refundListItems

    /** 页面打开时加载支付方式 */
    fun loginCheck() = payConfig()

    /** 会员状态是否变化（vipStateLiveData：true 未变） */
    fun checkVipStateIsChanged() = checkUserVipState()

    /** 购买面板的会员价格 */
    fun loadUserInfo(isShow: Boolean) = getVipPrice(isShow)

    /**
     * 获取退款信息
     */
    fun getRefundInfo() {
        launchRequest({
            val map = HashMap<String, Any>()
            getRefundService().getRefundInfo(ParamSigner.signTokenParams(map))
        }, { data ->
            refundInfoLiveData.postValue(data.info)
        }, errorBlock = { e ->
            if (e.code == 400) {
                refundErrorLiveData.postValue(true)
            }
        }, isShowLoading = true, isShowToast = false)
    }

    /**
     * 提交退款
     */
    fun submitRefund(
        realname: String,
        idcard: String,
        mobile: String,
        examScreen: String,
        infoScreen: String,
        orderScreen: String
    ) {
        val map = HashMap<String, Any>()
        map["realname"] = realname
        map["idcard"] = idcard
        map["mobile"] = mobile
        // The form fields and image parts are assembled on the IO dispatcher, and launchRequest is
        // then called from within that context.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val fields: HashMap<String, RequestBody> = HashMap()
                // Every entry of the signed map becomes a text/plain part, including any entry the
                // signer adds; values are sent via toString.
                ParamSigner.signTokenParams(map).forEach { (k, v) ->
                    fields[k] =
                        v.toString().toRequestBody("text/plain".toMediaType())
                }
                // Three image parts are added in a fixed order under fail_img, person_img and
                // order_img, each using the local file name as its filename; the paths are not
                // checked here.
                val partList: ArrayList<MultipartBody.Part> = arrayListOf()
                val file = File(examScreen)
                val fileRequestBody = file.asRequestBody("image/jpg".toMediaType())
                partList.add(
                    MultipartBody.Part.createFormData(
                        "fail_img",
                        file.name,
                        fileRequestBody,
                    )
                )
                val infoFile = File(infoScreen)
                val infoRequestBody = infoFile.asRequestBody("image/jpg".toMediaType())
                partList.add(
                    MultipartBody.Part.createFormData(
                        "person_img",
                        infoFile.name,
                        infoRequestBody,
                    )
                )
                val orderFile = File(orderScreen)
                val orderRequestBody = orderFile.asRequestBody("image/jpg".toMediaType())
                partList.add(
                    MultipartBody.Part.createFormData(
                        "order_img",
                        orderFile.name,
                        orderRequestBody,
                    )
                )
                // On success, the refund info is reloaded so observers see the updated status;
                // errors are left to the toast.
                launchRequest({
                    getRefundService().submitRefund(fields, partList)
                }, { data ->
                    getRefundInfo()
                }, errorBlock = { e ->

                }, isShowLoading = true, isShowToast = true)
            }
        }
    }

    /**
     * Same behaviour as submitRefund, with the arguments passed through unchanged.
     */
    fun applyRefund(
        realname: String,
        idcard: String,
        mobile: String,
        examScreen: String,
        infoScreen: String,
        orderScreen: String
    ) = submitRefund(realname, idcard, mobile, examScreen, infoScreen, orderScreen)

    /**
     * 取消退款
     */
    fun cancelRefund() {
        // Only a successful cancel posts to submitSuccess; a failure shows a toast and posts
        // nothing.
        launchRequest({
            val map = HashMap<String, Any>()
            getRefundService().cancelRefund(ParamSigner.signTokenParams(map))
        }, { data ->
            submitSuccess.postValue(true)
        }, errorBlock = { e ->

        }, isShowLoading = false, isShowToast = true)
    }

    /**
     * 获取支付配置
     */
    fun payConfig() {
        // Failures are reported only through payConfigErrorLiveData, with no toast and no loading
        // indicator.
        launchRequest({
            val map = HashMap<String, Any>()
            getApiService().getPayConfig(ParamSigner.signTokenParams(map))
        }, { data ->
            payConfigLiveData.postValue(data.items)
        }, errorBlock = { e ->
            payConfigErrorLiveData.postValue(true)
        }, isShowLoading = false, isShowToast = false)
    }

    /**
     * 获取退款列表
     */
    fun getRefundList(
        page: Int,
        isAnim: Boolean
    ) {
        launchRequest({
            val map = HashMap<String, Any>()
            map["page"] = page
            // The page size is fixed at 30, so page 2 asks for items 31 to 60.
            map["perpage"] = 30
            getRefundService().getRefundList(ParamSigner.signTokenParams(map))
        }, { data ->
            refundTotal.value = data.total
            loadingLiveData2.postValue(false)
            refundListItems.postValue(data.items)
        }, errorBlock = { e ->
            if (page == 1) {
                refundTotal.value = 0
                if (isAnim) {
                    // 此时加载动画还在显示是为首次加载
                    loadingLiveData2.postValue(true)
                } else {
                    loadingLiveData2.postValue(false)
                }
            }
            refundListItems.value = arrayListOf()
        }, isShowLoading = false, isShowToast = false)
    }
}

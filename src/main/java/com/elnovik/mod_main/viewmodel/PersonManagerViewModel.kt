/*
 * Fetches invite rules and student-management statistics for an inviter role and publishes them
 * through LiveData for observers. Both loaders put inviter_role into a map, sign it with
 * ParamSigner and call the lazily created service inside BaseViewModel's launch; their success
 * callbacks write the results into the LiveData fields.
 */
package com.elnovik.mod_main.viewmodel

import app.bean.InviteStatsResponse
import app.bean.TextContent
import androidx.lifecycle.MutableLiveData
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import nb.ParamSigner
import vb.CancelAccountApi

class PersonManagerViewModel : BaseViewModel() {

    /**
     * Created on first access through createService, so no API object exists until a loader runs.
     */
    private val service: CancelAccountApi by lazy { createService() }

    val studentManager = MutableLiveData<InviteStatsResponse>()
    val errorMessage = MutableLiveData<String?>()   // 错误消息
    val loading = MutableLiveData<Boolean>()                // loading
    val success = MutableLiveData<Boolean>()
    val phoneHint = MutableLiveData<String?>()
    /**
     * Written only from loadInviteRule's success callback, so a requested visibility change takes
     * effect only after the rule request succeeds.
     */
    val ruleVisible = MutableLiveData<Boolean?>() // 公告显示隐藏
    val inviteRule = MutableLiveData<TextContent?>()
    val dialogVisible2 = MutableLiveData<Boolean?>()
    val inviteLink = MutableLiveData<String>()


    fun verifyPhone(phone: String, code: String) {

    }



/**
     * 获取邀请规则
     */
    fun loadInviteRule(visible: Boolean, inviterRole: Int) {
        // Passes false for both loading flags, unlike loadStudentManager. In success, ruleVisible
        // is set with value, which notifies observers immediately and is only allowed on the main
        // thread, while inviteRule is queued with postValue.
        launch(
            block = {
                // 创建参数 Map，添加 inviter_role 参数
                val params: HashMap<String, Any?> = HashMap()
                params["inviter_role"] = inviterRole

                val requestParams = ParamSigner.sign(params)
                service.inviteRule(requestParams)
            },
            success = {
                ruleVisible.value = visible
                inviteRule.postValue(it)
            },
            error = {
            },
            loadingStart = false,
            loadingEnd = false
        )
    }
    /**
     * 获取学生管理
     */
    fun loadStudentManager(inviterRole: Int) {
        // Both loading flags are true here, and the result reaches studentManager through
        // postValue.
        launch(
            block = {
                // 创建参数 Map，添加 inviter_role 参数
                val params: HashMap<String, Any?> = HashMap()
                params["inviter_role"] = inviterRole

                val requestParams = ParamSigner.sign(params)
                service.studentManager(requestParams)
            },
            success = {
                studentManager.postValue(it)
            },
            error = {
            },
            loadingStart = true,
            loadingEnd = true
        )
    }


    fun updateState(state: Boolean, transactionPasswordRepeat: Int) {

    }


    fun checkMobile(mobile: String) {

    }


/**
     * 创建service
     */
    private fun createService(): CancelAccountApi = CancelAccountApi.create()
}

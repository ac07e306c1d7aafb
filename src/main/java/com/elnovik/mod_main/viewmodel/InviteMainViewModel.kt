package com.elnovik.mod_main.viewmodel

import androidx.lifecycle.MutableLiveData
import vb.CancelAccountApi
import app.bean.QuestionDraft
import app.bean.TextContent
import app.bean.UserAuditInfo
import nb.ParamSigner
import java.util.HashMap

class InviteMainViewModel : BaseClickViewModel() {

    private val api by lazy {
        CancelAccountApi.getInstance()
    }

    val xiaoQiInfo = MutableLiveData<UserAuditInfo>()
    val xiaoQiLoading = MutableLiveData<Boolean>()
    /**
     * The loading flag is never sent. It only comes back through xiaoQiLoading, set with setValue
     * so observers get it before the postValue'd info. Failures are silent and leave both values
     * unchanged.
     */
    fun getXiaoQiInfo(loading: Boolean) {
        launch(request = {
            api.getXiaoQiInfo(ParamSigner.getRequestBody(HashMap<String, Any>()))
        },
            onSuccess = {
                xiaoQiLoading.setValue(loading)
                xiaoQiInfo.postValue(it)
            }, onError = {}, isShowLoading = false, isShowError = false)
    }


    val inviteRuleLoading = MutableLiveData<Boolean>()
    val inviteRule = MutableLiveData<TextContent>()
    /**
     * role is sent as inviter_role. loading is echoed back the same way as in getXiaoQiInfo.
     */
    fun getInviteRule(loading: Boolean, role: Int) {
        launch(request = {
            api.getInviteRule(ParamSigner.getRequestBody(HashMap<String, Any>().apply {
                this["inviter_role"] = role
            }))
        },
            onSuccess = {
                inviteRuleLoading.setValue(loading)
                inviteRule.postValue(it)
            }, onError = {}, isShowLoading = false, isShowError = false)
    }

    val inviteQa = MutableLiveData<ArrayList<QuestionDraft>>()
    /**
     * Unlike the other calls, this one shows the loading and error UI. A null items list is posted
     * as null.
     */
    fun getInviteQa(cid: Int) {
        launch(request = {
            api.getInviteQa(ParamSigner.getRequestBody(HashMap<String, Any>().apply {
                this["cid"] = cid
            }))
        },
            onSuccess = {
                inviteQa.postValue(it.items as ArrayList<QuestionDraft>?)
            }, onError = {}, isShowError = true, isShowLoading = true,)
    }

}

/*
 * Backs an invite screen by sending three requests to the account API, each with a body built by
 * ParamSigner, and publishing the results through LiveData for the view to observe. Share info and
 * invite rule each pair a Boolean ready value, set with setValue on success, with a payload posted
 * afterwards. The Q&A list has only its payload. The fetch and set methods just forward to the get
 * methods, so either name sends the same request.
 */
package com.elnovik.mod_main.viewmodel

import androidx.lifecycle.MutableLiveData
import vb.CancelAccountApi
import app.bean.QuestionDraft
import app.bean.TextContent
import app.bean.UserAuditInfo
import nb.ParamSigner
import java.util.HashMap

class InviteMainViewModel : BaseClickViewModel() {

    /**
     * Created on first use, so no API instance is obtained until a request is made.
     */
    private val api by lazy {
        CancelAccountApi.getInstance()
    }

    val shareInfoLiveData = MutableLiveData<UserAuditInfo>()
    val shareInfoReady = MutableLiveData<Boolean>()
    /**
     * The loading flag is never sent. It only comes back through shareInfoReady, set with setValue
     * so observers get it before the postValue'd info. Failures are silent and leave both values
     * unchanged.
     */
    fun fetchShareInfo(loading: Boolean) = getXiaoQiInfo(loading)

    fun getXiaoQiInfo(loading: Boolean) {
        launch(request = {
            api.getXiaoQiInfo(ParamSigner.getRequestBody(HashMap<String, Any>()))
        },
            onSuccess = {
                shareInfoReady.setValue(loading)
                shareInfoLiveData.postValue(it)
            }, onError = {}, isShowLoading = false, isShowError = false)
    }


    /**
     * Same pattern as share info: the ready value carries back the caller's loading flag, and the
     * other value carries the TextContent.
     */
    val inviteRuleReady = MutableLiveData<Boolean>()
    val inviteRuleLiveData = MutableLiveData<TextContent>()
    fun fetchInviteInfo(loading: Boolean, role: Int) = getInviteRule(loading, role)

    fun getInviteRule(loading: Boolean, role: Int) {
        launch(request = {
            api.getInviteRule(ParamSigner.getRequestBody(HashMap<String, Any>().apply {
                // The role is sent unchanged under inviter_role, and the loading flag stays local.
                this["inviter_role"] = role
            }))
        },
            onSuccess = {
                inviteRuleReady.setValue(loading)
                inviteRuleLiveData.postValue(it)
            }, onError = {}, isShowLoading = false, isShowError = false)
    }

    val qaListLiveData = MutableLiveData<ArrayList<QuestionDraft>>()
    /** 问答分类（cid） */
    fun setSource(cid: Int) = getInviteQa(cid)

    /**
     * Unlike the other two requests, this one shows the loading and error UI; a null items list is
     * posted as null.
     */
    fun getInviteQa(cid: Int) {
        launch(request = {
            api.getInviteQa(ParamSigner.getRequestBody(HashMap<String, Any>().apply {
                this["cid"] = cid
            }))
        },
            onSuccess = {
                qaListLiveData.postValue(it.items as ArrayList<QuestionDraft>?)
            }, onError = {}, isShowError = true, isShowLoading = true,)
    }

}

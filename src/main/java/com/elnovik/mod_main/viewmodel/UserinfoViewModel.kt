/*
 * Sends signed account-change requests for the logged-in user and copies successful results into
 * the locally stored user. Each request builds a parameter map, passes it through ParamSigner.sign
 * and calls CancelAccountApi inside launchRequest. On success, bindWx chains into getUserProfile.
 * getUserProfile and modifyNickName both write the changed fields back through
 * UserManager.saveUserInfo and then post LogoutEvent(2) on the event bus.
 */
package com.elnovik.mod_main.viewmodel

import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_base.helper.EventBusHelper
import user.UserManager
import event.LogoutEvent
import nb.ParamSigner
import vb.CancelAccountApi

class UserinfoViewModel : BaseViewModel() {
    /**
     * Created on first use and then reused by every request in this view model.
     */
    private val apiService: CancelAccountApi by lazy { CancelAccountApi.create() }

    /**
     * Updates no local state itself; on success it refetches the profile, so the stored user picks
     * up the wx_ fields the server now holds.
     */
    fun bindWx(nickname: String, avatar: String, openid: String) {
        launchRequest(
            block = {
                val params = HashMap<String, Any>()
                params["nickname"] = nickname
                params["avatar"] = avatar
                params["openid"] = openid
                val signed = ParamSigner.sign(params)
                apiService.bindWx(signed)
            },
            onSuccess = { getUserProfile() },
            onFailure = {
            },
            showError = true,
            showLoading = true
        )
    }

    /**
     * Signs an empty map and merges the server's user into the stored one field by field. A null
     * server nickname keeps the local one: for example, local "Ann" with a null remote nickname
     * stays "Ann". wx_nickname and wx_openid are copied exactly as returned.
     */
    fun getUserProfile() {
        launchRequest(
            block = {
                val params = HashMap<String, Any>()
                params.clear()
                val signed = ParamSigner.sign(params)
                apiService.getUserProfile(signed)
            },
            onSuccess = { result ->
                val localUser = UserManager.getUserInfo()
                localUser.wx_nickname = result.user.wx_nickname
                localUser.avatar = result.user.avatar!!
                localUser.nickname = result.user.nickname ?: localUser.nickname
                localUser.wx_openid = result.user.wx_openid
                UserManager.saveUserInfo(localUser)

                EventBusHelper.instance.post(LogoutEvent(2))
            },
            onFailure = {
            },
            showError = false
        )
    }

    /**
     * Changes the stored nickname only after the server accepts it, using the argument rather than
     * anything from the response.
     */
    fun modifyNickName(nickname: String, ) {
        launchRequest(
            block = {
                val params = HashMap<String, Any>()
                params["nickname"] = nickname
                val signed = ParamSigner.sign(params)
                apiService.modifyNickName(signed)
            },
            onSuccess = { _ ->
                val currentUser = UserManager.getUserInfo()
                currentUser.nickname = nickname
                UserManager.saveUserInfo(currentUser)

                EventBusHelper.instance.post(LogoutEvent(2))
            },
            onFailure = {
            },
            showError = false
        )
    }
}

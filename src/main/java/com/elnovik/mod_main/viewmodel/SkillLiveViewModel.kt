/*
 * Backs a live-stream screen: each public request method builds a parameter map, signs it with
 * ParamSigner.sign and runs the repository call through the inherited launchRequest. On success it
 * posts the result to one MutableLiveData, which the UI watches through the matching read-only
 * getter. onError is empty in every request, so a failed call posts nothing and observers keep
 * their last value. Calls are independent and share no state apart from these LiveData fields.
 */
package com.elnovik.mod_main.viewmodel

import app.bean.LiveRoomBean
import bean.RollContentBean as RcItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bean.VipInfo
import user.UserManager
import nb.ParamSigner
import tb.AdInfo
import app.api.QuestionRepository

/**
 * 技巧直播页 ViewModel。
 */
class SkillLiveViewModel : BaseVipViewModel() {

    /**
     * Both repositories are looked up on first use, not when the ViewModel is built.
     */
    private val adInfo by lazy { AdInfo.instance() }
    private val questionRepository by lazy { QuestionRepository.instance() }

    // ---- LiveData ----

    /** 技巧直播列表（videoLiveList） */
    val videoLiveListLiveData = MutableLiveData<List<LiveRoomBean>>()

    /** 单个直播间详情（videoLiveInfo） */
    val videoLiveInfoLiveData = MutableLiveData<LiveRoomBean>()

    /** 举报成功回调 */
    val reportSuccessLiveData = MutableLiveData<Boolean>()

    /** 发言成功（saveSpeak），携带发言内容 */
    val speakContentLiveData = MutableLiveData<String>()

    /** 点赞成功（setLike） */
    val likeSuccessLiveData = MutableLiveData<Boolean>()

    /** 发言列表（rc） */
    val rcListLiveData = MutableLiveData<List<RcItem>>()

    /** 直播间头像列表（liveAvatar） */
    val avatarListLiveData = MutableLiveData<List<String>>()

    /** 分享链接（getShareLink） */
    val shareLinkLiveData = MutableLiveData<String>()

    /**
     * Each getter returns its MutableLiveData as read-only LiveData, so observers cannot post
     * values themselves.
     */
    fun getLiveListData(): LiveData<List<LiveRoomBean>> = videoLiveListLiveData
    fun getSubmitData(): LiveData<Boolean> = reportSuccessLiveData
    fun getSendContentData(): LiveData<String> = speakContentLiveData
    fun getLikeData(): LiveData<Boolean> = likeSuccessLiveData
    fun getRollContentData(): LiveData<List<RcItem>> = rcListLiveData
    fun getAvatarListData(): LiveData<List<String>> = avatarListLiveData
    fun getShareLinkData(): LiveData<String> = shareLinkLiveData

    /**
     * Java callers see this getter as userInfoData(), not getUserInfoLiveData(); the LiveData
     * itself comes from the base class.
     */
    @JvmName("userInfoData")
    fun getUserInfoLiveData(): LiveData<VipInfo> = userInfoLiveData

    /**
     * Delegates to the base class getVipPrice and passes isShow through unchanged.
     */
    fun requestVipInfo(isShow: Boolean) = getVipPrice(isShow)

    // ---- 接口调用 ----

    /** 获取直播间头像列表 */
    fun refreshLiveRoom() {
        // Signs an empty map, fetches question titles and posts their items to avatarListLiveData.
        launchRequest(
            block = {
                val params = hashMapOf<String, Any>()
                questionRepository.fetchQuestionTitles(ParamSigner.sign(params))
            },
            onSuccess = { avatarListLiveData.postValue(it.items) },
            onError = { },
            showLoading = false,
            showToast = false
        )
    }

    /** 获取发言列表 */
    fun initLiveRoom(liveId: Int) {
        // Posts the items of the rc response for the given live_id; postValue can be called from a
        // background thread.
        launchRequest(
            block = {
                val params = hashMapOf<String, Any>("live_id" to liveId)
                adInfo.rc(ParamSigner.sign(params))
            },
            onSuccess = { rcListLiveData.postValue(it.items) },
            onError = { },
            showLoading = false,
            showToast = false
        )
    }

    /** 获取单个直播间详情 */
    fun getVideoLiveInfo(liveId: Int) {
        // Posts the whole response object, not a list, so observers get a single LiveRoomBean.
        launchRequest(
            block = {
                val params = hashMapOf<String, Any>("live_id" to liveId)
                adInfo.videoLiveInfo(ParamSigner.sign(params))
            },
            onSuccess = { videoLiveInfoLiveData.postValue(it) },
            onError = { },
            showLoading = false,
            showToast = false
        )
    }

    /** 获取技巧直播列表 */
    fun setCourseType(kemu: Int) {
        // carType() is read inside the block, so the list uses the car type current when the
        // request runs, paired with the kemu argument.
        launchRequest(
            block = {
                val params = hashMapOf<String, Any>(
                    "car_type" to UserManager.instance().carType(),
                    "kemu" to kemu
                )
                adInfo.videoLiveList(ParamSigner.sign(params))
            },
            onSuccess = { videoLiveListLiveData.postValue(it.items) },
            onError = { },
            showLoading = false,
            showToast = false
        )
    }

    /** 点赞 */
    fun setLike(liveId: Int) {
        // Success posts true; no false is ever posted, so observers only ever see success here.
        launchRequest(
            block = {
                val params = hashMapOf<String, Any>("live_id" to liveId)
                adInfo.setLike(ParamSigner.sign(params))
            },
            onSuccess = { likeSuccessLiveData.postValue(true) },
            onError = { },
            showLoading = false,
            showToast = false
        )
    }

    /** 发言 */
    fun submitContent(content: String, liveId: Int) {
        // The posted value is the caller's content, not data from the response. For example,
        // submitContent("hi", 7) posts "hi" once saveSpeak succeeds. showToast is true here, as in
        // doReport and requestShareLink.
        launchRequest(
            block = {
                val params = hashMapOf<String, Any>(
                    "live_id" to liveId,
                    "speak_content" to content
                )
                adInfo.saveSpeak(ParamSigner.sign(params))
            },
            onSuccess = { speakContentLiveData.postValue(content) },
            onError = { },
            showLoading = false,
            showToast = true
        )
    }

    /** 举报 */
    fun doReport(content: String, type: Int) {
        // Only kind 3 and content are placed in params; the type argument is not added to the
        // request.
        launchRequest(
            block = {
                val params = hashMapOf<String, Any>(
                    "kind" to 3,
                    "content" to content
                )
                adInfo.report(ParamSigner.sign(params))
            },
            onSuccess = { reportSuccessLiveData.postValue(true) },
            onError = { },
            showLoading = false,
            showToast = true
        )
    }

    /** 获取分享链接 */
    fun requestShareLink() {
        // Posts the fetchQuestionSummary result to shareLinkLiveData as-is.
        launchRequest(
            block = {
                val params = hashMapOf<String, Any>()
                questionRepository.fetchQuestionSummary(ParamSigner.sign(params))
            },
            onSuccess = { shareLinkLiveData.postValue(it) },
            onError = { },
            showLoading = false,
            showToast = true
        )
    }

}

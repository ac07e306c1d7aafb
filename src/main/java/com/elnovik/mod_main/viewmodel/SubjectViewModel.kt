/*
 * Supplies the subject, skills-video and icon-shorthand screens with server data held in LiveData
 * fields. Each loader passes a parameter map through ParamSigner.sign to QuestionRepository or
 * MainRepository inside launchSafely with showLoading off. On success it posts the response's
 * total or items to its LiveData; on error it does nothing. Several public loaders are aliases:
 * three call fetchSkillsVideos and three call getVipPrice. Question-bank requests add the
 * session's car type and city code through bankParams.
 */
package com.elnovik.mod_main.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.QuestionRepository
import app.bean.ExplanationVideoBean
import app.bean.IconShortIconBean
import app.bean.IconShorthandItemBean
import app.bean.QuestionSetBean
import app.bean.SkillsVideoBean
import app.sdk.UmengHelper
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.helper.DeviceHelper
import com.elnovik.mod_main.connect.main.MainRepository
import nb.ParamSigner
import user.UserManager

/**
 * 科目页、技巧视频页与速记图标页的数据：题目总数、直播在线人数、技巧视频、讲解视频、速成分类、
 * 会员价格（userInfoLiveData）、首页点击统计和图标分组
 */
class SubjectViewModel : BaseVipViewModel() {
    /**
     * questionApi is fetched once on first use, while mainApi re-reads
     * MainRepository.getInstance().service on every access.
     */
    private val questionApi by lazy { QuestionRepository.getInstance() }
    private val mainApi get() = MainRepository.getInstance().service

    val skillsVideoList = MutableLiveData<List<SkillsVideoBean>>()
    private val skillsVideoTotal = MutableLiveData<Int>()
    val skillQuestionCount = MutableLiveData<Int>()
    val liveOnlineCount = MutableLiveData<Int>()
    val suchengCategory = MutableLiveData<List<QuestionSetBean>>()
    val subject23ExplanationVideos = MutableLiveData<List<ExplanationVideoBean>>()
    val iconShorthandFirstList = MutableLiveData<List<IconShorthandItemBean>>()
    val iconGroupList = MutableLiveData<List<IconShorthandItemBean>>()
    val iconList = MutableLiveData<List<IconShortIconBean>>()
    val iconCount = MutableLiveData<Int>()

    /** 当前车型与城市下的题库参数 */
    private fun bankParams(kemu: Int) = HashMap<String, Any?>().apply {
        // The session is read on each call, so a changed car type or city applies to the next
        // request.
        val session = UserManager.getSession()
        put("kemu", kemu)
        put("car_type", session.carType)
        put("citycode", session.location.citycode)
    }

    /** 技巧视频第 page 页（每页 20 条） */
    fun fetchSkillsVideos(subject: Int, page: Int = 1) {
        launchSafely({
            // Page size is fixed at 20. Each page replaces the value of skillsVideoList rather
            // than adding to it, so a caller paging through must collect the items itself.
            mainApi.fetchSkillsVideos(ParamSigner.sign(hashMapOf("kemu" to subject, "page" to page, "perpage" to 20)))
        }, onSuccess = {
            skillsVideoTotal.postValue(it.total)
            skillsVideoList.postValue(it.items)
        }, onError = {}, handleTokenInvalid = false, showLoading = false)
    }

    /**
     * The skillsVideoList property already gives Java a getter named getSkillsVideoList, so this
     * function is renamed to skillsVideoListData on the JVM to avoid a clash; Kotlin callers still
     * write getSkillsVideoList().
     */
    @JvmName("skillsVideoListData")
    fun getSkillsVideoList(): LiveData<List<SkillsVideoBean>> = skillsVideoList

    fun getSkillsVideoTotal(): LiveData<Int> = skillsVideoTotal

    /**
     * This and the next two loaders all fetch page 1 of the skills videos and nothing else.
     */
    fun loadSkillsVideoList(subject: Int) = fetchSkillsVideos(subject)

    fun loadSubjectConfig(subject: Int) = fetchSkillsVideos(subject)

    fun loadSubjectData(subject: Int) = fetchSkillsVideos(subject)

    /** 当前车型、城市下该科目的题目总数 */
    fun loadSkillQuestionCount(subject: Int) {
        launchSafely({ questionApi.fetchQuestionIndex(ParamSigner.sign(bankParams(subject))) },
            onSuccess = { skillQuestionCount.postValue(it.total) }, onError = {}, handleTokenInvalid = false, showLoading = false)
    }

    /** 技巧直播在线人数 */
    fun loadLiveOnlineCount(subject: Int) {
        // The online count is the total field of the fetchQuestionTitles response for this
        // subject.
        launchSafely({ questionApi.fetchQuestionTitles(ParamSigner.sign(hashMapOf("kemu" to subject))) },
            onSuccess = { liveOnlineCount.postValue(it.total) }, onError = {}, handleTokenInvalid = false, showLoading = false)
    }

    /**
     * This and the next two loaders are interchangeable: each only forwards isShow to getVipPrice.
     */
    fun loadVipList(isShow: Boolean) = getVipPrice(isShow)

    fun loadUserInfo(isShow: Boolean) = getVipPrice(isShow)

    fun getLoadVipInfo(isShow: Boolean) = getVipPrice(isShow)

    /** 速成（精简题）分类 */
    fun loadSuchengCategory(kemu: Int) {
        launchSafely({ questionApi.fetchQuestionLinks(ParamSigner.sign(bankParams(kemu))) },
            onSuccess = { suchengCategory.postValue(it.items) }, onError = {}, handleTokenInvalid = false, showLoading = false)
    }

    /** 科目二、三讲解视频 */
    fun getSubjectList(userId: Int, kemu: Int) {
        // Unlike the bank requests, this sends the given userId and kemu without car type or city.
        launchSafely({ mainApi.fetchExplanationVideos(ParamSigner.sign(hashMapOf("user_id" to userId, "kemu" to kemu))) },
            onSuccess = { subject23ExplanationVideos.postValue(it.items) }, onError = {}, handleTokenInvalid = false, showLoading = false)
    }

    /** 首页入口点击统计，应答不用 */
    fun trackClickStatistics(type: Int) {
        // The response is ignored. The request carries the entry type plus device identifiers and
        // system details (OAID, Android ID, an analytics id, MAC, user agent, network type, OS
        // version, model, IMEI), with system_type fixed at 1.
        launchSafely({
            val context = BaseApplication.getContext()
            questionApi.fetchQuestionTags(ParamSigner.sign(hashMapOf("type" to type, "oaid" to UserManager.getSession().oaid,
                "android_id" to DeviceHelper.getAndroidId(context), "umeng_id" to UmengHelper.getUmidString(context),
                "mac" to getWlanMacAddress(), "ua" to getUserAgent(), "network" to getNetworkType(context), "system_type" to 1,
                "system_version" to Build.VERSION.RELEASE, "phone_model" to Build.MODEL, "imei" to DeviceHelper.getImei(context))))
        }, onSuccess = {}, onError = {}, handleTokenInvalid = false, showLoading = false)
    }

    private fun loadIconGroupsInto(target: MutableLiveData<List<IconShorthandItemBean>>, parentId: Int) {
        // Passes no handleTokenInvalid argument, unlike the other loaders, so launchSafely's
        // default applies to the icon requests.
        launchSafely({ mainApi.fetchIconGroups(ParamSigner.sign(hashMapOf("cid" to parentId))) },
            onSuccess = { target.postValue(it.items) }, onError = {}, showLoading = false)
    }

    /** 第一级图标分组 */
    fun loadIconShorthandFirstList() = loadIconGroupsInto(iconShorthandFirstList, 0)

    /** groupId 下的子分组 */
    fun loadIconGroups(groupId: Int) = loadIconGroupsInto(iconGroupList, groupId)

    /** groupId 下的图标第 page 页 */
    fun loadIcons(groupId: Int, page: Int) {
        // Total and items come from the same response and are posted in that order, 20 icons per
        // page.
        launchSafely({ mainApi.fetchIcons(ParamSigner.sign(hashMapOf("cid" to groupId, "page" to page, "perpage" to 20))) },
            onSuccess = { result ->
                iconCount.postValue(result.total)
                iconList.postValue(result.items)
            }, onError = {}, showLoading = false)
    }
}

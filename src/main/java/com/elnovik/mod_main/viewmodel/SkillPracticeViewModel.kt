/*
 * Gives the practice screen its own names for question requests and results, each forwarding to a
 * BaseQuestionViewModel loader or field. The aliases keep no state, so results land in the base
 * class's LiveData. One request of its own, homeClick, sends a practice type together with device
 * details and discards the reply.
 */
package com.elnovik.mod_main.viewmodel

import android.os.Build
import app.sdk.UmengHelper
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.helper.DeviceHelper
import com.elnovik.mod_main.question.BaseQuestionViewModel
import user.UserManager
import nb.ParamSigner
import app.api.QuestionRepository

class SkillPracticeViewModel : BaseQuestionViewModel() {

    val practiceService: QuestionRepository by lazy {
        QuestionRepository.create()
    }

    fun homeClick(type: Int) {
        request({
            // These are the same device fields as account creation, except that oaid comes from
            // the current session instead of DeviceHelper. The success and error handlers are
            // empty, so nothing is stored and failures stay silent.
            val params: HashMap<String, Any> = HashMap()
            params["type"] = type
            params["oaid"] = UserManager.getSession().oaid
            val app = BaseApplication.application()
            params["android_id"] = DeviceHelper.getAndroidId(app)
            params["umeng_id"] = UmengHelper.getUmidString(app)
            params["mac"] = wlanMacAddress
            params["ua"] = userAgent
            params["network"] = getNetworkType(app)
            params["system_type"] = 1
            params["system_version"] = Build.VERSION.RELEASE
            params["phone_model"] = Build.MODEL
            params["imei"] = DeviceHelper.getImei(app)
            //得到加密后的请求参数
            val encryptedParams: HashMap<String, Any> = ParamSigner.sign(params)
            practiceService.fetchQuestionTags(encryptedParams)
        }, onSuccess = {
        }, onError = {
        }, isShowDialog = false, isShowError = false)
    }

    /** 练习页的名字，各自落到 BaseQuestionViewModel 做这件事的成员上 */
    val answerListData get() = questionItems
    /**
     * These are custom getters, so each read returns whatever the base member holds at that
     * moment.
     */
    val questionPageData get() = questions
    val rightCountData get() = rightCount
    val wrongCountData get() = errorCount
    val wrongSavedData get() = submitSuccess
    val collectResult get() = recordEvent

    fun requestAnswerList(kemu: Int, citycode: String, skillType: Int, cid: Int) =
        loadSkillRecordList(kemu, citycode, skillType, cid)

    /**
     * The paged requests take page first but pass it second. For example, requestSkillQuestions(2,
     * 1, c) calls loadQuestionRecords(1, 2, c), and the same swap applies to every request below
     * that takes a page.
     */
    fun requestSkillQuestions(page: Int, kemu: Int, citycode: String) = loadQuestionRecords(kemu, page, citycode)

    fun requestCategoryQuestions(page: Int, kemu: Int, citycode: String, cid: Int) =
        loadQuestionList(kemu, page, citycode, cid)

    fun requestSectionQuestions(page: Int, kemu: Int, citycode: String, cid: Int) =
        loadRecordList(kemu, page, citycode, cid)

    fun requestAllQuestions() = getQuestionList()

    fun requestSingleQuestions(page: Int, kemu: Int, citycode: String) = loadRecordsForSubject(kemu, page, citycode)

    fun requestWrongQuestions(page: Int, kemu: Int, citycode: String) = loadRecordDetail(kemu, page, citycode)

    fun requestCollectQuestions(page: Int, kemu: Int, citycode: String) = loadRecordsByCid(kemu, page, citycode)

    /**
     * This is only another name for homeClick, so it returns nothing from the reply.
     */
    fun requestConfig(type: Int) = homeClick(type)

    fun clearRecord(skillType: Int, cid: Int, kemu: Int) = clearAllRecords(skillType, cid, kemu)

    /**
     * All five values are forwarded to seRecord in the same order, just as clearRecord forwards
     * its three to clearAllRecords unchanged.
     */
    fun saveResult(questionId: Int, right: Int, skillType: Int, cid: Int, kemu: Int) =
        seRecord(questionId, right, skillType, cid, kemu)

}

/*
 * Loads, pages and removes two kinds of question lists (wrong and collect) for a kemu and the
 * user's car type, and hands the results to three LiveData fields that the page observes. Each
 * public method builds a HashMap with kemu and car_type, plus paging or a question id, signs it
 * with ParamSigner.sign and passes the api call to launchOnlyResult with a handler that posts to a
 * LiveData. The wrong and collect variants share the same fields, so the last post decides what a
 * field holds.
 */
package com.elnovik.mod_main.viewmodel

import androidx.lifecycle.MutableLiveData
import api.PageResult
import app.bean3.AnswerRecord
import app.bean3.Question
import app.error.ApiException
import com.elnovik.mod_main.question.BaseQuestionViewModel
import user.UserManager
import nb.ParamSigner

class SkillWrongViewModel : BaseQuestionViewModel() {
    /**
     * Filled by both paged calls with one page of up to 30 items.
     */
    val questionList = MutableLiveData<List<Question>>()
    /**
     * Filled with the items of the full list from getWrongAll or getCollectAll.
     */
    val allList = MutableLiveData<MutableList<AnswerRecord>>()
    /**
     * Receives the questionId argument passed to a delete call, not a value read from the
     * response.
     */
    val deletedQuestionId = MutableLiveData<Int>()

    // 页面取数据的名称（JVM 名与属性的 getter 区分）
    @JvmName("clearResultData") fun getClearResult() = clearResult
    @JvmName("allListData") fun getAllList() = allList
    @JvmName("questionListData") fun getQuestionList2() = questionList
    @JvmName("deletedQuestionIdData") fun getDeletedQuestionId() = deletedQuestionId

    /**
     * Shows a dialog and errors, and its failure handler does nothing.
     */
    fun getWrongAll(kemu: Int) {
        // The car type is read once per call, before the request is built.
        val carType = UserManager.getInstance().carType
        launchOnlyResult(
            { api.fetchQuestionDetail(ParamSigner.sign(HashMap<String, Any?>().apply {
                this["kemu"] = kemu
                this["car_type"] = carType
            })) },
            { allList.postValue(it.items) },
            { },
            isShowDialog = true,
            isShowError = true
        )
    }

    fun getWrongQuestionList(page: Int, kemu: Int) {
        val carType = UserManager.getInstance().carType
        // Paged loads turn off both dialog and error display, so paging runs quietly.
        launchOnlyResult(
            { api.fetchQuestionStats(ParamSigner.sign(HashMap<String, Any?>().apply {
                this["kemu"] = kemu
                this["car_type"] = carType
                // The page size is fixed at 30, and the caller sets the page number.
                this["perpage"] = 30
                this["page"] = page
            })) },
            { questionList.postValue(it.items) },
            { it.message!! },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * The handler ignores the response and posts questionId, so observers get the same id they
     * asked to remove.
     */
    fun deleteWrongQuestion(kemu: Int, questionId: Int) {
        val carType = UserManager.getInstance().carType
        launchOnlyResult(
            { api.fetchQuestionSources(ParamSigner.sign(HashMap<String, Any?>().apply {
                this["kemu"] = kemu
                this["car_type"] = carType
                this["questionId"] = questionId
            })) },
            { deletedQuestionId.postValue(questionId) },
            { },
            isShowDialog = true,
            isShowError = true
        )
    }

    fun getCollectAll(kemu: Int) {
        val carType = UserManager.getInstance().carType
        launchOnlyResult(
            { api.fetchQuestionPages(ParamSigner.sign(HashMap<String, Any?>().apply {
                this["kemu"] = kemu
                this["car_type"] = carType
            })) },
            { allList.postValue(it.items) },
            { },
            isShowDialog = true,
            isShowError = true
        )
    }

    /**
     * Mirrors getWrongQuestionList with the collect api call and the same paging keys.
     */
    fun getCollectQuestionList(page: Int, kemu: Int) {
        val carType = UserManager.getInstance().carType
        launchOnlyResult(
            { api.fetchQuestionAnswers(ParamSigner.sign(HashMap<String, Any?>().apply {
                this["kemu"] = kemu
                this["car_type"] = carType
                this["perpage"] = 30
                this["page"] = page
            })) },
            { questionList.postValue(it.items) },
            { it.message!! },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * Mirrors deleteWrongQuestion and posts to the same deletedQuestionId field, so observers
     * cannot tell which list the id came from.
     */
    fun deleteCollectQuestion(kemu: Int, questionId: Int) {
        val carType = UserManager.getInstance().carType
        launchOnlyResult(
            { api.fetchQuestionLevels(ParamSigner.sign(HashMap<String, Any?>().apply {
                this["kemu"] = kemu
                this["car_type"] = carType
                this["questionId"] = questionId
            })) },
            { deletedQuestionId.postValue(questionId) },
            { },
            isShowDialog = true,
            isShowError = true
        )
    }
}

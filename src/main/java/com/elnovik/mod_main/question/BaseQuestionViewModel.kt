/*
 * Holds the question screens' state as LiveData and fills it from two sources: a remote
 * QuestionRepository for question sets, collections, wrong-question marks and statistics, and a
 * local RecordRepository of per-question answer records. The central path is loadSkillRecordList.
 * It reads local records into the shared records field, posts error and right counts, then picks a
 * remote loader by skillType. The whole-set loaders merge the stored answer state into each
 * returned item before posting questionItems, while the list loaders post to questions without
 * merging. Saving an answer through seRecord writes locally and then recounts via
 * refreshRecordList, which also replaces records.
 */
package com.elnovik.mod_main.question

import androidx.lifecycle.MutableLiveData
import api.PageResult
import app.bean.CollectOperationResultBean
import com.elnovik.mod_main.viewmodel.BaseVipViewModel
import locator.ServiceLocator
import db.RecordRepository
import app.database.DriverSkillRecord
import app.bean3.AnswerRecord
import app.bean3.Question
import app.api.QuestionRepository
import user.UserManager
import nb.ParamSigner

/**
 * Open for subclassing. Every public action runs through launch or launchOnlyResult inherited from
 * BaseVipViewModel: launchOnlyResult calls set showLoading and silent per call, and launch calls
 * pass a tag.
 */
open class BaseQuestionViewModel : BaseVipViewModel()  {



    /**
     * Resolved through QuestionRepository.getInstance() on first access only; later accesses reuse
     * that instance.
     */
    final val api: QuestionRepository by lazy { createApiService2() }

    /**
     * Local answer records last read for one skill type, cid and kemu; each record keeps the
     * question id in correctCount and the answer state in wrongCount, as seRecord writes them.
     * Stays null until a query returns a list, and a query that throws leaves the earlier list in
     * place for the merge functions to use.
     */
    var records: List<DriverSkillRecord>? = null

    /**
     * Filled by the list loaders with questions as the server returns them, without local answer
     * state.
     */
    val questions = MutableLiveData<List<Question>>()
    /**
     * Filled by the whole-set loaders after merging local answer state, or with the single fixed
     * item for skill type 10.
     */
    val questionItems = MutableLiveData<List<AnswerRecord>>()
    val errorCount = MutableLiveData<Int>()
    val rightCount = MutableLiveData<Int>()
    val clearResult = MutableLiveData<Boolean>()
     /**
      * Carries the result of both collect actions: loadSkillEvent posts true after addCollect,
      * fetchRecordEvent posts false after cancelCollect.
      */
     val recordEvent = MutableLiveData<CollectOperationResultBean>()
    val submitSuccess = MutableLiveData<Boolean>()
    val loadSuccess = MutableLiveData<Boolean>()
    val removeSuccess = MutableLiveData<Boolean>()
    val answerSaved = MutableLiveData<Boolean>()

    private fun createApiService2(): QuestionRepository = QuestionRepository.getInstance()

    /**
     * Looks the repository up from ServiceLocator on every call rather than keeping it in a field.
     */
    fun createRecordRepository(): RecordRepository = ServiceLocator.instance.recordRepository()

    fun fetchRecordEvent(kemu: Int, cid: Int, skillType: Int) {
        launchOnlyResult(
            block = { api.cancelCollect(cid, skillType) },
            onSuccess = { recordEvent.postValue(CollectOperationResultBean(kemu, cid, false)) },
            onFailure = { },
            showLoading = false,
            silent = false
        )
    }

    fun loadSkillRecordList(
        kemu: Int,
        citycode: String,
        skillType: Int,
        cid: Int
    ) {
        // Local records are read first so that the loader chosen below merges against this fresh
        // list. The error branch runs the same dispatch so questions still load when the local
        // query throws; in that case records keeps its earlier value.
        launch(
            tag = "skillRecordList",
            block = {
                val driverType = UserManager.getDriverInfo().type
                records = createRecordRepository().queryRecords(skillType, cid, kemu, driverType)
                if (records != null) {
                    var errorNum = 0
                    var rightNum = 0
                    // records with status 2 count as wrong, all others as right
                    records?.forEach {
                        if (it.wrongCount == 2) {
                            errorNum++
                        } else {
                            rightNum++
                        }
                    }
                    // Example: wrongCount values 2, 1, 2, 0 give errorCount 2 and rightCount 2.
                    // When the query returns null neither count is posted, so observers keep the
                    // previous numbers.
                    errorCount.postValue(errorNum)
                    rightCount.postValue(rightNum)
                }
                when (skillType) {
                    // Skill types other than 1, 2, 4, 6, 7, 8 and 10 start no loader, so
                    // questionItems is not updated.
                    1 -> loadRecordsByType(kemu, citycode)
                    2 -> loadAnswerRecords(kemu, citycode, cid)
                    4 -> loadRecordsForSkill(kemu, citycode, cid)
                    10 -> {
                        // this skill type shows a single fixed question
                        val list = ArrayList<AnswerRecord>()
                        val item = AnswerRecord()
                        item.setQuestionId(924900)
                        item.set_xingui(0)
                        item.setRight(1)
                        list.add(item)
                        questionItems.postValue(list)
                    }
                    // Fetches through examQuestionAll and merges the result; no records are
                    // removed here.
                    6 -> deleteRecordsBySkill(kemu, citycode)
                    7 -> loadRecordsByCount(kemu, citycode)
                    8 -> loadRecordsForStage(kemu, citycode)
                }
            },
            onError = {
                when (skillType) {
                    1 -> loadRecordsByType(kemu, citycode)
                    2 -> loadAnswerRecords(kemu, citycode, cid)
                    4 -> loadRecordsForSkill(kemu, citycode, cid)
                    10 -> {
                        val list = ArrayList<AnswerRecord>()
                        val item = AnswerRecord()
                        item.setQuestionId(924900)
                        item.set_xingui(0)
                        item.setRight(1)
                        list.add(item)
                        questionItems.postValue(list)
                    }
                    6 -> deleteRecordsBySkill(kemu, citycode)
                    7 -> loadRecordsByCount(kemu, citycode)
                    8 -> loadRecordsForStage(kemu, citycode)
                }
            }
        )
    }

    /**
     * Whole-set loader for skill type 2. It fetches every question for kemu, city and cid with the
     * current driver type, then merges local answer state.
     */
    fun loadAnswerRecords(
        kemu: Int,
        citycode: String,
        cid: Int
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.getQuestionAll(kemu, type, citycode, cid) },
            onSuccess = { mergeAnswersForSkill(it) },
            onFailure = { },
            showLoading = true,
            silent = true
        )
    }

    /**
     * Calls clearAllCollect with the given id and signals removeSuccess; local records are neither
     * changed nor reloaded.
     */
    fun removeRecord(id: Int) {
        launchOnlyResult(
            block = { api.clearAllCollect(id) },
            onSuccess = { removeSuccess.postValue(true) },
            onFailure = { },
            showLoading = false,
            silent = true
        )
    }

    /**
     * For each stored record, every returned item whose question id equals the record's
     * correctCount gets setRight(record.wrongCount), changing the items in place. Example: a
     * record with correctCount 101 and wrongCount 2 sets the item with id 101 to 2, and items with
     * no matching record keep the server value. If several records share an id, the last one in
     * the list wins. With records null the items are posted unchanged.
     */
    private fun mergeAnswersForSkill(result: PageResult<AnswerRecord>) {
        records?.let { recordList ->
            for (rec in recordList) {
                for (timu in result.items) {
                    if (rec.correctCount == timu.getQuestionId()) {
                        timu.setRight(rec.wrongCount)
                    }
                }
            }
        }
        questionItems.postValue(result.items)
    }


    /**
     * List loaders like this one post to questions and skip the merge, so they do not depend on
     * records having been loaded.
     */
    fun loadQuestionList(
        kemu: Int,
        skillType: Int,
        citycode: String,
        cid: Int
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.getQuestionList(skillType, type, citycode, kemu, cid) },
            onSuccess = { questions.postValue(it.items) },
            onFailure = { it.message!! },
            showLoading = false,
            silent = true
        )
    }

    /**
     * Posts clearResult only after clearAll returns, and any exception message goes to toastData
     * instead. records and the counts stay as they were until a reload.
     */
    fun clearAllRecords(
        skillType: Int,
        cid: Int,
        kemu: Int
    ) {
        val driverType = UserManager.getDriverInfo().type
        launch(
            tag = "clearAllRecord",
            block = {
                createRecordRepository().clearAll(skillType, cid, kemu, driverType)
                clearResult.postValue(true)
            },
            onError = { toastData.postValue(it.message) }
        )
    }

    /**
     * Calls clearAllWrong with the given id and signals success through loadSuccess.
     */
    fun loadRecordStatus(id: Int) {
        launchOnlyResult(
            block = { api.clearAllWrong(id) },
            onSuccess = { loadSuccess.postValue(true) },
            onFailure = { },
            showLoading = false,
            silent = true
        )
    }

    /**
     * Runs the same query and counting as the start of loadSkillRecordList, without reloading
     * questions. Errors are ignored, leaving records and counts unchanged.
     */
    fun refreshRecordList(
        skillType: Int,
        cid: Int,
        kemu: Int
    ) {
        launch(
            tag = "refreshRecordList",
            block = {
                val driverType = UserManager.getDriverInfo().type
                records = createRecordRepository().queryRecords(skillType, cid, kemu, driverType)
                if (records != null) {
                    var errorNum = 0
                    var rightNum = 0
                    // records with status 2 count as wrong, all others as right
                    records?.forEach {
                        if (it.wrongCount == 2) {
                            errorNum++
                        } else {
                            rightNum++
                        }
                    }
                    errorCount.postValue(errorNum)
                    rightCount.postValue(rightNum)
                }
            },
            onError = { }
        )
    }

    /**
     * Whole-set loader for skill type 4, which fetches category questions for kemu, city and cid.
     */
    fun loadRecordsForSkill(
        kemu: Int,
        citycode: String,
        cid: Int
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.getCategoryQuestionAll(kemu, type, citycode, cid) },
            onSuccess = { mergeAnswersForRecord(it) },
            onFailure = { },
            showLoading = true,
            silent = true
        )
    }

    /**
     * Same in-place merge as mergeAnswersForSkill, applied to the category result.
     */
    private fun mergeAnswersForRecord(result: PageResult<AnswerRecord>) {
        records?.let { recordList ->
            for (rec in recordList) {
                for (timu in result.items) {
                    if (rec.correctCount == timu.getQuestionId()) {
                        timu.setRight(rec.wrongCount)
                    }
                }
            }
        }
        questionItems.postValue(result.items)
    }

    /**
     * Stores the answer in the field layout that the merge functions and counters read back:
     * correctCount takes the question id and wrongCount takes right. As a result, a right value of
     * 2 is counted as an error.
     */
    fun seRecord(
        questionId: Int,
        right: Int,
        skillType: Int,
        cid: Int,
        kemu: Int
    ) {
        val driverType = UserManager.getDriverInfo().type
        val rec = DriverSkillRecord().apply {
            correctCount = questionId
            wrongCount = right
            rank = kemu
            progress = driverType
        }
        // refreshRecordList starts only after saveRecord returns inside this block, so the recount
        // sees the new record. A failed save skips the recount and shows the message.
        launch(
            tag = "seRecord",
            block = {
                createRecordRepository().saveRecord(rec, skillType, cid, kemu, driverType)
                refreshRecordList(skillType, cid, kemu)
            },
            onError = { toastData.postValue(it.message) }
        )
    }

    /**
     * Passes both id strings unchanged to timuStatistics and reports success through answerSaved.
     */
    fun submitAnswers(true_ids: String, false_ids: String) {
        launchOnlyResult(
            block = { api.timuStatistics(true_ids, false_ids) },
            onSuccess = { answerSaved.postValue(true) },
            onFailure = { },
            showLoading = false,
            silent = false
        )
    }

    /**
     * Category counterpart of loadQuestionList; it posts to questions without merging.
     */
    fun loadRecordList(
        kemu: Int,
        skillType: Int,
        citycode: String,
        cid: Int
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.getCategoryQuestionList(skillType, type, citycode, kemu, cid) },
            onSuccess = { questions.postValue(it.items) },
            onFailure = { it.message!! },
            showLoading = false,
            silent = true
        )
    }

    /**
     * Whole-set loader for skill type 1. Unlike the cid loaders, its request carries only kemu,
     * driver type and city.
     */
    fun loadRecordsByType(
        kemu: Int,
        citycode: String
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.skillQuestionAll(kemu, type, citycode) },
            onSuccess = { mergeAnswersForSubmit(it) },
            onFailure = { },
            showLoading = true,
            silent = true
        )
    }

    /**
     * Same merge as the other whole-set loaders, applied to the skillQuestionAll result.
     */
    private fun mergeAnswersForSubmit(result: PageResult<AnswerRecord>) {
        records?.let { recordList ->
            for (rec in recordList) {
                for (timu in result.items) {
                    if (rec.correctCount == timu.getQuestionId()) {
                        timu.setRight(rec.wrongCount)
                    }
                }
            }
        }
        questionItems.postValue(result.items)
    }

    /**
     * Sends cid, skillType and driver type to addCollect. kemu is not part of the request and is
     * only echoed back in recordEvent.
     */
    fun loadSkillEvent(kemu: Int, cid: Int, skillType: Int) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.addCollect(cid, skillType, type) },
            onSuccess = {
                recordEvent.postValue(CollectOperationResultBean(kemu, cid, true))
            },
            onFailure = { },
            showLoading = false,
            silent = false
        )
    }

    /**
     * List loader for skill questions, which sends no cid.
     */
    fun loadQuestionRecords(
        kemu: Int,
        skillType: Int,
        citycode: String
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.skillQuestionList(skillType, type, citycode, kemu) },
            onSuccess = { questions.postValue(it.items) },
            onFailure = { it.message!! },
            showLoading = false,
            silent = true
        )
    }

    /**
     * Calls addWrong for one question and kemu and signals success through submitSuccess; local
     * records are not touched.
     */
    fun submitRecord(
        questionId: Int,
        kemu: Int
    ) {
        launchOnlyResult(
            block = { api.addWrong(questionId, kemu) },
            onSuccess = { submitSuccess.postValue(true) },
            onFailure = { },
            showLoading = false,
            silent = false
        )
    }

    /**
     * List loader backed by diffQuestionList.
     */
    fun loadRecordDetail(
        kemu: Int,
        skillType: Int,
        citycode: String
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.diffQuestionList(skillType, type, citycode, kemu) },
            onSuccess = { questions.postValue(it.items) },
            onFailure = { it.message!! },
            showLoading = false,
            silent = true
        )
    }

    /**
     * Whole-set loader for skill type 6.
     */
    fun deleteRecordsBySkill(
        kemu: Int,
        citycode: String
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.examQuestionAll(kemu, type, citycode) },
            onSuccess = { mergeAnswersForDelete(it) },
            onFailure = { },
            showLoading = true,
            silent = true
        )
    }

    /**
     * Same merge, applied to the examQuestionAll result.
     */
    private fun mergeAnswersForDelete(result: PageResult<AnswerRecord>) {
        records?.let { recordList ->
            for (rec in recordList) {
                for (timu in result.items) {
                    if (rec.correctCount == timu.getQuestionId()) {
                        timu.setRight(rec.wrongCount)
                    }
                }
            }
        }
        questionItems.postValue(result.items)
    }

    /**
     * List loader backed by examQuestionList.
     */
    fun loadRecordsForSubject(
        kemu: Int,
        skillType: Int,
        citycode: String
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.examQuestionList(skillType, type, citycode, kemu) },
            onSuccess = { questions.postValue(it.items) },
            onFailure = { it.message!! },
            showLoading = false,
            silent = true
        )
    }

    /**
     * Whole-set loader for skill type 8, backed by newQuestionAll.
     */
    fun loadRecordsForStage(
        kemu: Int,
        citycode: String
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.newQuestionAll(kemu, type, citycode) },
            onSuccess = { mergeAnswersForRefresh(it) },
            onFailure = { },
            showLoading = true,
            silent = true
        )
    }

    private fun mergeAnswersForRefresh(result: PageResult<AnswerRecord>) {
        records?.let { recordList ->
            for (rec in recordList) {
                for (timu in result.items) {
                    if (rec.correctCount == timu.getQuestionId()) {
                        timu.setRight(rec.wrongCount)
                    }
                }
            }
        }
        questionItems.postValue(result.items)
    }

    /**
     * List loader backed by newQuestionList.
     */
    fun loadRecordsByCid(
        kemu: Int,
        skillType: Int,
        citycode: String
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.newQuestionList(skillType, type, citycode, kemu) },
            onSuccess = { questions.postValue(it.items) },
            onFailure = { it.message!! },
            showLoading = false,
            silent = true
        )
    }

    /**
     * Requests metadata for a single fixed question id. The parameter map goes through
     * ParamSigner.sign, only the signed result is handed to fetchQuestionMeta, and the items are
     * posted to questions like a list load.
     */
    fun getQuestionList() {
        launchOnlyResult(
            block = {
                val map = HashMap<String, Any>()
                // 获取问题列表
                map["question_ids"] = "924900"
                val headers = ParamSigner.sign(map)
                api.fetchQuestionMeta(headers)
            },
            onSuccess = { questions.postValue(it.items) },
            onFailure = { },
            showLoading = false,
            silent = true
        )
    }

    /**
     * Whole-set loader for skill type 7, backed by diffQuestionAll.
     */
    fun loadRecordsByCount(
        kemu: Int,
        citycode: String
    ) {
        val type = UserManager.getDriverInfo().type
        launchOnlyResult(
            block = { api.diffQuestionAll(kemu, type, citycode) },
            onSuccess = { mergeAnswersForClear(it) },
            onFailure = { },
            showLoading = true,
            silent = true
        )
    }

    /**
     * Same merge; the diffQuestionAll items land in questionItems like those of the other
     * whole-set loaders.
     */
    private fun mergeAnswersForClear(result: PageResult<AnswerRecord>) {
        records?.let { recordList ->
            for (rec in recordList) {
                for (timu in result.items) {
                    if (rec.correctCount == timu.getQuestionId()) {
                        timu.setRight(rec.wrongCount)
                    }
                }
            }
        }
        questionItems.postValue(result.items)
    }


}

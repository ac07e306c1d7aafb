package app.api

import api.RetrofitUtils

/**
 * 题库数据仓库
 * 封装 QuestionApi 的所有接口
 * 提供统一的数据访问入口
 */
class QuestionRepository {

    /**
     * Built on the first fetch, not when the repository is constructed. Kotlin's default lazy is
     * synchronized, so concurrent first calls share one service.
     */
    private val service: QuestionApi by lazy {
        RetrofitUtils.createBackupService(QuestionApi::class.java)
    }

    /**
     * Each fetch passes its map straight to the QuestionApi method it calls and returns that
     * method's result. The fetch name does not always match that method; the call on the right
     * decides which endpoint is used.
     */
    suspend fun fetchAnswerList(params: HashMap<String, Any>) = service.getAnswerList(params)
    suspend fun fetchQuestionDetail(params: HashMap<String, Any>) = service.getQuestionDetail(params)
    suspend fun fetchQuestionStats(params: HashMap<String, Any>) = service.getQuestionStats(params)

    suspend fun fetchQuestionTags(params: HashMap<String, Any>) = service.getQuestionTags(params)
    suspend fun fetchQuestionTitles(params: HashMap<String, Any>) = service.getQuestionTitles(params)
    suspend fun fetchQuestionHints(params: HashMap<String, Any>) = service.getQuestionHints(params)
    suspend fun fetchQuestionSummary(params: HashMap<String, Any>) = service.getQuestionSummary(params)

    suspend fun fetchQuestionOptions(params: HashMap<String, Any>) = service.getSimulatedExam(params)
    suspend fun fetchQuestionImages(params: HashMap<String, Any>) = service.getQuestionImages(params)

    suspend fun fetchQuestionLinks(params: HashMap<String, Any>) = service.getQuestionLinks(params)
    suspend fun fetchQuestionNotes(params: HashMap<String, Any>) = service.getQuestionNotes(params)

    suspend fun fetchQuestionScores(params: HashMap<String, Any>) = service.getTikuStatistics(params)
    suspend fun fetchQuestionComments(params: HashMap<String, Any>) = service.getQuestionComments(params)
    suspend fun fetchQuestionVotes(params: HashMap<String, Any>) = service.getQuestionVotes(params)

    suspend fun fetchQuestionAuthors(params: HashMap<String, Any>) = service.getQuestionAuthors(params)
    suspend fun fetchQuestionDates(params: HashMap<String, Any>) = service.getQuestionDates(params)
    suspend fun fetchQuestionLevels(params: HashMap<String, Any>) = service.getQuestionLevels(params)
    suspend fun fetchQuestionSources(params: HashMap<String, Any>) = service.getQuestionSources(params)

    suspend fun fetchQuestionCategories(params: HashMap<String, Any>) = service.getExamRules(params)
    suspend fun fetchQuestionRatings(params: HashMap<String, Any>) = service.getQuestionRatings(params)
    suspend fun fetchQuestionCounts(params: HashMap<String, Any>) = service.getQuestionCounts(params)
    suspend fun fetchQuestionFlags(params: HashMap<String, Any>) = service.getQuestionFlags(params)

    suspend fun fetchQuestionPages(params: HashMap<String, Any>) = service.getQuestionPages(params)
    suspend fun fetchQuestionAnswers(params: HashMap<String, Any>) = service.getQuestionAnswers(params)
    suspend fun fetchQuestionBadges(params: HashMap<String, Any>) = service.getQuestionBadges(params)
    suspend fun fetchQuestionStates(params: HashMap<String, Any>) = service.getQuestionStates(params)

    suspend fun fetchQuestionQueue(params: HashMap<String, Any>) = service.getQuestionQueue(params)
    suspend fun fetchQuestionSet(params: HashMap<String, Any>) = service.getQuestionSet(params)
    suspend fun fetchQuestionIds(params: HashMap<String, Any>) = service.getQuestionIds(params)

    suspend fun fetchQuestionRecords(params: HashMap<String, Any>) = service.getRegulationsList(params)
    suspend fun fetchQuestionHistory(params: HashMap<String, Any>) = service.getQuestionHistory(params)
    suspend fun fetchQuestionMeta(params: HashMap<String, Any>) = service.getQuestionMeta(params)
    suspend fun fetchQuestionIndex(params: HashMap<String, Any>) = service.getQuestionIndex(params)
    suspend fun fetchQuestionBatch(params: HashMap<String, Any>) = service.getQuestionBatch(params)

    companion object {
        // Volatile makes an instance assigned inside the lock visible to threads that take the
        // unlocked fast path.
        @Volatile
        private var instance: QuestionRepository? = null
        fun getOrCreate(): QuestionRepository {
            return instance ?: synchronized(this) {
                // Checked again under the lock, so two threads that both saw null outside it still
                // create only one repository.
                instance ?: QuestionRepository().also { instance = it }
            }
        }
    }
}

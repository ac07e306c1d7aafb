/*
 * Builds the request maps for the question-bank endpoints and sends them through one lazily built
 * Retrofit service. There are two groups of suspend calls. The fetch* calls forward a map that the
 * caller built. The positional calls build their map from arguments through signed, all and list,
 * pass it through ParamSigner.sign, and send the result. The companion keeps one shared
 * repository, so every screen reuses the same service.
 */
package app.api

import api.RetrofitUtils
import nb.ParamSigner

/**
 * 题库数据仓库
 * 封装 QuestionApi 的所有接口
 * 提供统一的数据访问入口
 */
class QuestionRepository {

    /**
     * The service is created on the first call of any method, not at construction. Kotlin's
     * default lazy is synchronized, so concurrent first calls still get a single service.
     */
    private val service: QuestionApi by lazy {
        RetrofitUtils.createBackupService(QuestionApi::class.java)
    }

    /**
     * Each fetch* call passes the caller's map straight to the service method named on its right,
     * with no signing and no added fields. The caller must therefore supply every field the
     * endpoint needs. Pick a call by that service method, not by the fetch name.
     */
    suspend fun fetchAnswerList(params: HashMap<String, Any>) = service.getProfile(params)
    suspend fun fetchQuestionDetail(params: HashMap<String, Any>) = service.getWrongAll(params)
    suspend fun fetchQuestionStats(params: HashMap<String, Any>) = service.getWrongList(params)

    suspend fun fetchQuestionTags(params: HashMap<String, Any>) = service.recordHomeClick(params)
    suspend fun fetchQuestionTitles(params: HashMap<String, Any>) = service.getRandUser(params)
    suspend fun fetchQuestionHints(params: HashMap<String, Any>) = service.saveExam(params)
    suspend fun fetchQuestionSummary(params: HashMap<String, Any>) = service.getWxshareUrl(params)

    suspend fun fetchQuestionOptions(params: HashMap<String, Any>) = service.getSimulatedExam(params)
    suspend fun fetchQuestionImages(params: HashMap<String, Any>) = service.getSpeededAll(params)

    suspend fun fetchQuestionLinks(params: HashMap<String, Any>) = service.getSpeededCategory(params)
    suspend fun fetchQuestionNotes(params: HashMap<String, Any>) = service.getSpeededList(params)

    /**
     * This reaches the same statistics endpoint as timuStatistics below, but without the
     * true_ids/false_ids assembly or signing.
     */
    suspend fun fetchQuestionScores(params: HashMap<String, Any>) = service.getTikuStatistics(params)
    /**
     * This call and the next five hit the same add, clear and delete endpoints as the positional
     * addCollect, addWrong, clearAllCollect, clearAllWrong and cancelCollect below, but they send
     * the raw map unsigned.
     */
    suspend fun fetchQuestionComments(params: HashMap<String, Any>) = service.addCollect(params)
    suspend fun fetchQuestionVotes(params: HashMap<String, Any>) = service.addWrong(params)

    suspend fun fetchQuestionAuthors(params: HashMap<String, Any>) = service.clearCollect(params)
    suspend fun fetchQuestionDates(params: HashMap<String, Any>) = service.clearWrong(params)
    suspend fun fetchQuestionLevels(params: HashMap<String, Any>) = service.delCollect(params)
    suspend fun fetchQuestionSources(params: HashMap<String, Any>) = service.delWrong(params)

    /**
     * These four reach the classification and exam-rules endpoints. Only
     * getClassificationQuestionAll and getClassificationQuestionList also have signed positional
     * versions below.
     */
    suspend fun fetchQuestionCategories(params: HashMap<String, Any>) = service.getExamRules(params)
    suspend fun fetchQuestionRatings(params: HashMap<String, Any>) = service.getClassificationQuestionAll(params)
    suspend fun fetchQuestionCounts(params: HashMap<String, Any>) = service.getClassificationCategory(params)
    suspend fun fetchQuestionFlags(params: HashMap<String, Any>) = service.getClassificationQuestionList(params)

    suspend fun fetchQuestionPages(params: HashMap<String, Any>) = service.getCollectAll(params)
    suspend fun fetchQuestionAnswers(params: HashMap<String, Any>) = service.getCollectList(params)
    suspend fun fetchQuestionBadges(params: HashMap<String, Any>) = service.getDifficultiesList(params)
    suspend fun fetchQuestionStates(params: HashMap<String, Any>) = service.getDifficultiesAll(params)

    suspend fun fetchQuestionQueue(params: HashMap<String, Any>) = service.getConfidentialList(params)
    suspend fun fetchQuestionSet(params: HashMap<String, Any>) = service.getConfidentialAll(params)
    suspend fun fetchQuestionIds(params: HashMap<String, Any>) = service.getExamRecords(params)

    suspend fun fetchQuestionRecords(params: HashMap<String, Any>) = service.getRegulationsList(params)
    suspend fun fetchQuestionHistory(params: HashMap<String, Any>) = service.getRegulationsAll(params)
    suspend fun fetchQuestionMeta(params: HashMap<String, Any>) = service.getSimulatedQuestionList(params)
    suspend fun fetchQuestionIndex(params: HashMap<String, Any>) = service.getSkillQuestionAll(params)
    suspend fun fetchQuestionBatch(params: HashMap<String, Any>) = service.getSkillQuestionList(params)

    /**
     * Positional calls of the practice screens (BaseQuestionViewModel): each builds the same
     * fields as the matching question/ helper, signs them and calls the endpoint. The *List calls
     * take the page first and ask for 30 per page.
     */
    suspend fun getQuestionAll(kemu: Int, carType: Int, citycode: String, cid: Int) = service.getSpeededAll(all(kemu, carType, citycode, "cid" to cid))
    /**
     * The page comes first here, while the *All calls start with kemu. For example,
     * getQuestionList(2, 1, c, 1, 5) sends kemu=1, car_type=1, citycode=c, perpage=30, page=2 and
     * cid=5, all signed together.
     */
    suspend fun getQuestionList(page: Int, carType: Int, citycode: String, kemu: Int, cid: Int) = service.getSpeededList(list(page, carType, citycode, kemu, "cid" to cid))
    suspend fun getCategoryQuestionAll(kemu: Int, carType: Int, citycode: String, cid: Int) = service.getClassificationQuestionAll(all(kemu, carType, citycode, "cid" to cid))
    suspend fun getCategoryQuestionList(page: Int, carType: Int, citycode: String, kemu: Int, cid: Int) = service.getClassificationQuestionList(list(page, carType, citycode, kemu, "cid" to cid))
    /**
     * The skill, difficulty, exam and new-question pairs take no cid, so their maps hold only the
     * base keys, plus perpage and page for the *List calls.
     */
    suspend fun skillQuestionAll(kemu: Int, carType: Int, citycode: String) = service.getSkillQuestionAll(all(kemu, carType, citycode))
    suspend fun skillQuestionList(page: Int, carType: Int, citycode: String, kemu: Int) = service.getSkillQuestionList(list(page, carType, citycode, kemu))
    suspend fun diffQuestionAll(kemu: Int, carType: Int, citycode: String) = service.getDifficultiesAll(all(kemu, carType, citycode))
    suspend fun diffQuestionList(page: Int, carType: Int, citycode: String, kemu: Int) = service.getDifficultiesList(list(page, carType, citycode, kemu))
    suspend fun examQuestionAll(kemu: Int, carType: Int, citycode: String) = service.getConfidentialAll(all(kemu, carType, citycode))
    suspend fun examQuestionList(page: Int, carType: Int, citycode: String, kemu: Int) = service.getConfidentialList(list(page, carType, citycode, kemu))
    suspend fun newQuestionAll(kemu: Int, carType: Int, citycode: String) = service.getRegulationsAll(all(kemu, carType, citycode))
    suspend fun newQuestionList(page: Int, carType: Int, citycode: String, kemu: Int) = service.getRegulationsList(list(page, carType, citycode, kemu))
    /**
     * Adding a collect also sends car_type, but cancelCollect sends only questionId and kemu.
     */
    suspend fun addCollect(questionId: Int, kemu: Int, carType: Int) = service.addCollect(signed("questionId" to questionId, "kemu" to kemu, "car_type" to carType))
    suspend fun cancelCollect(questionId: Int, kemu: Int) = service.delCollect(signed("questionId" to questionId, "kemu" to kemu))
    suspend fun clearAllCollect(kemu: Int) = service.clearCollect(signed("kemu" to kemu))
    suspend fun addWrong(questionId: Int, kemu: Int) = service.addWrong(signed("questionId" to questionId, "kemu" to kemu))
    suspend fun clearAllWrong(kemu: Int) = service.clearWrong(signed("kemu" to kemu))
    /**
     * Both id strings are sent exactly as given. Their format is chosen by the caller.
     */
    suspend fun timuStatistics(trueIds: String, falseIds: String) = service.getTikuStatistics(signed("true_ids" to trueIds, "false_ids" to falseIds))

    /**
     * The extra pairs are spread after the three base keys. Because hashMapOf keeps the last value
     * for a repeated key, an extra with an existing key such as "kemu" replaces the argument.
     */
    private fun all(kemu: Int, carType: Int, citycode: String, vararg extra: Pair<String, Any>) =
        signed("kemu" to kemu, "car_type" to carType, "citycode" to citycode, *extra)
    /**
     * The page size is fixed at 30. The page is passed on without any range check.
     */
    private fun list(page: Int, carType: Int, citycode: String, kemu: Int, vararg extra: Pair<String, Any>) =
        all(kemu, carType, citycode, "perpage" to 30, "page" to page, *extra)
    /**
     * A fresh HashMap is built on every call, so no request shares a map with another. Whatever
     * ParamSigner.sign returns is what the service receives.
     */
    private fun signed(vararg pairs: Pair<String, Any>) = ParamSigner.sign(hashMapOf(*pairs))

    companion object {
        // @Volatile makes an instance written inside the lock visible to threads that read it
        // without the lock.
        @Volatile
        private var instance: QuestionRepository? = null
        fun getOrCreate(): QuestionRepository {
            // This is double-checked locking. The unlocked read is the fast path, and the second
            // check inside synchronized stops two first callers from each creating a repository.
            return instance ?: synchronized(this) {
                instance ?: QuestionRepository().also { instance = it }
            }
        }

        // All three aliases return the same single instance as getOrCreate.
        fun getInstance() = getOrCreate()
        fun create() = getOrCreate()
        fun instance() = getOrCreate()
    }
}

package com.elnovik.mod_base.base.app

import android.app.Application
import android.content.Context
import api.ApiConfig
import app.activity.ActivityManager2
import app.api.QuestionRepository
import app.bean3.AnswerRecord
import app.bean3.Question
import com.calnevo.lib_repository.RepositoryBuilder
import com.elnovik.mod_base.helper.EventBusHelper
import event.AnswerRecordEvent
import event.AnswerStatisticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import router.AppRouter

/**
 * 应用入口：保存全局 Application，并暂存考试页之间传递的题目与答题记录
 */
open class BaseApplication : Application() {
    private var launchTime = 0L
    private var splashShowing = false

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        // The setting backend.url points the app at another backend (the stand-in on this machine).
        System.getProperty("backend.url")?.let { ApiConfig.setBaseUrlRaw(it) }
        RepositoryBuilder().build(this)
        ActivityManager2.register(this)
        AppRouter.init(this)
        AppInitializer.preInit(this)
        EventBusHelper.register(this)
    }

    // 只在模拟环境（如测试）中调用，真机上应用与进程同生共死
    override fun onTerminate() {
        EventBusHelper.unregister(this)
        super.onTerminate()
    }

    // 离开练题、模拟考试、真实考场时还没上报的答对/答错题目 id，交给做题统计（与满 20 题一批的上报同一接口）
    @Subscribe
    fun onPracticeAnswers(event: AnswerRecordEvent) = saveAnswers(event.rightIds, event.wrongIds)

    @Subscribe
    fun onExamAnswers(event: AnswerStatisticsEvent) = saveAnswers(event.rightIds, event.wrongIds)

    @Subscribe
    fun onRealExamAnswers(record: event.AnswerRecord) = saveAnswers(record.correct, record.wrong)

    private fun saveAnswers(rightIds: String, wrongIds: String) {
        CoroutineScope(Dispatchers.IO).launch { runCatching { QuestionRepository.getInstance().timuStatistics(rightIds, wrongIds) } }
    }

    fun setLaunchTime(time: Long) {
        launchTime = time
    }

    fun setSplashShowing(showing: Boolean) {
        splashShowing = showing
    }

    companion object {
        private lateinit var mInstance: BaseApplication

        @get:JvmName("instanceValue")
        val instance: BaseApplication get() = mInstance

        @get:JvmName("contextValue")
        val context: Context get() = mInstance

        @JvmStatic
        fun getInstance(): BaseApplication = mInstance

        @JvmStatic
        fun getMInstance(): BaseApplication = mInstance

        fun instance(): BaseApplication = mInstance

        fun get(): BaseApplication = mInstance

        fun application(): BaseApplication = mInstance

        @JvmStatic
        fun getContext(): Context = mInstance

        // The exam screen hands its questions and answers to the result and review screens here.
        private var questions: ArrayList<Question>? = null
        val questionList get() = questions
        val cachedQuestions get() = questions
        private var answerList: ArrayList<AnswerRecord>? = null
        // The review page's right and wrong counts: the exam's own counts (setRightNum/setWrongNum)
        private var backPreviousPosition = 0
        private var backInCorrectPosition = 0

        fun setQuestionList(list: ArrayList<Question>?) {
            questions = list
        }

        fun setAnswerList(list: ArrayList<AnswerRecord>?) {
            answerList = list
        }

        fun setRightNum(num: Int) {
            backPreviousPosition = num
        }

        fun setWrongNum(num: Int) {
            backInCorrectPosition = num
        }

        fun getBackExamQuestionArrayList() = questions

        fun getBackAnswerRecordArrayList() = answerList

        fun getBackPreviousPosition() = backPreviousPosition

        fun setBackPreviousPosition(position: Int) {
            backPreviousPosition = position
        }

        fun getBackInCorrectPosition() = backInCorrectPosition

        fun setBackInCorrectPosition(position: Int) {
            backInCorrectPosition = position
        }
    }
}

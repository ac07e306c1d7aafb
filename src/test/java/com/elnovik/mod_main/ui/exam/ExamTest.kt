package com.elnovik.mod_main.ui.exam

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.api.QuestionRepository
import app.bean.ExamRecordBean
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.R
import com.elnovik.mod_main.ui.MainActivity
import com.elnovik.mod_main.ui.SplashActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.elnovik.mod_main.ui.simulation.SimulationActivity
import com.elnovik.mod_main.ui.simulation.SimulationExamActivity
import com.elnovik.mod_main.ui.simulation.SimulationRealActivity
import com.elnovik.mod_main.ui.simulation.SimulationRealExamActivity
import com.elnovik.mod_main.ui.skill.SkillPracticeActivity
import com.elnovik.mod_main.widget.dialog.ExamSubmitDialog
import com.elnovik.mod_main.widget.dialog.RealExamBackDialog
import com.elnovik.mod_main.widget.dialog.RealExamNotifyDialog
import com.elnovik.mod_main.widget.dialog.RealExamResultDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nb.ParamSigner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Mock exam, answer review, exam records and the real exam room, from the subject-one tab's cards. */
@RunWith(RobolectricTestRunner::class)
class ExamTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLauncher.startBackend()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun deviceId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // the answer sound (asset ddl.MP3) plays as on a device
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
    }

    /** The open dialog of type [T] on [activity], once it is shown. */
    private inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T {
        var found: T? = null
        AppLauncher.waitFor { found = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }; found != null }
        return found!!
    }

    private fun text(dialog: DialogFragment, id: Int) = dialog.requireView().findViewById<TextView>(id).text.toString()

    /** Taps answer A of the question at [position] of the exam's question pager. */
    private fun answerA(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        AppLauncher.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ll_answer_a).performClick()
        AppLauncher.waitFor(700) { false }
    }

    private fun seed(block: suspend QuestionRepository.() -> Unit) = runBlocking { QuestionRepository.getOrCreate().block() }

    @Test
    fun recordsListTheSavedExamAndThePassRateBand() {
        val home = AppLauncher.mainScreen()
        seed { fetchQuestionHints(ParamSigner.sign(hashMapOf("car_type" to 1, "kemu" to 1, "type" to 0, "exam_time" to 300, "score" to 95, "accuracy" to 95))) }
        home.findViewById<View>(R.id.tv_simulation).performClick()
        AppLauncher.started<SimulationActivity>().findViewById<View>(R.id.iv_record).performClick()
        val records = AppLauncher.started<ExamRecordActivity>()
        AppLauncher.waitFor { records.mAdapter.data.isNotEmpty() }
        assertEquals(listOf(95), records.mAdapter.data.map { it.score })
        assertEquals("100", records.binding.tvTotalRight.text.toString())
        assertTrue(records.binding.rateNotify.text.toString().contains("较高"))
    }

    /** Three answers in the card's skill practice, then leaving it (short of the batch of 20): they still count, so 模拟考试 shows its rules. */
    @Test
    fun practisingAndLeavingOpensTheMockExam() {
        val home = AppLauncher.mainScreen()
        AppLauncher.waitFor { home.findViewById<View>(R.id.layout_skill_skill) != null }
        home.findViewById<View>(R.id.layout_skill_skill).performClick()
        var next: Intent? = null
        AppLauncher.waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        val practice = Robolectric.buildActivity(SkillPracticeActivity::class.java, next).setup()
        for (position in 0..2) answerA(practice.get().findViewById(R.id.rv_skill_list), position)
        practice.pause().stop().destroy()
        val profile = { runBlocking { QuestionRepository.getOrCreate().fetchAnswerList(ParamSigner.sign(hashMapOf())) }.data.user.totalCount }
        AppLauncher.waitFor { profile() == 3 }
        assertEquals(3, profile())
        home.findViewById<View>(R.id.tv_simulation).performClick()
        val simulation = AppLauncher.started<SimulationActivity>()
        AppLauncher.waitFor { simulation.binding.llContent.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, simulation.binding.llContent.visibility)
    }

    /**
     * A mock exam of subject one from its card: the rules (45 min, 1 point a question, pass 90) from the backend,
     * answer A to the first two of its six questions (1001 right, 1002 wrong), submit; the app asks first.
     */
    private fun finishMockExam(): ExamFinishActivity {
        val home = AppLauncher.mainScreen()
        seed { timuStatistics("1001", "") } // practised once, so the mock exam is open
        home.findViewById<View>(R.id.tv_simulation).performClick()
        val simulation = AppLauncher.started<SimulationActivity>()
        AppLauncher.waitFor { simulation.binding.tvPass.text.toString() == "90分" && simulation.binding.llContent.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, simulation.binding.llContent.visibility)
        assertEquals("45分钟", simulation.binding.tvOfTime.text.toString())
        simulation.binding.tvStart.performClick()
        val exam = AppLauncher.started<SimulationExamActivity>()
        AppLauncher.waitFor { (exam.binding.rvQuestion.adapter?.itemCount ?: 0) == 6 }
        answerA(exam.binding.rvQuestion, 0)
        answerA(exam.binding.rvQuestion, 1)
        assertEquals("1", exam.binding.tvRightNum.text.toString())
        assertEquals("1", exam.binding.tvWrongNum.text.toString())

        exam.binding.tvSubmit.performClick()
        val ask = dialog<ExamSubmitDialog>(exam)
        assertTrue(!exam.isFinishing)
        ask.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        return AppLauncher.started()
    }

    /** The finish page shows 1 point, a fail and the answered count, and the exam is saved for this car type and subject. */
    @Test
    fun mockExamEndsOnTheFinishPageWithTheRulesScore() {
        val finish = finishMockExam()
        assertEquals("1", finish.binding.tvScore.text.toString())
        assertTrue(finish.binding.tvTip.text.toString().startsWith("分数较低"))
        assertEquals("2", finish.binding.tvAnswered.text.toString())   // 已完成: the two answered

        finish.binding.tvRecord.performClick()
        val records = AppLauncher.started<ExamRecordActivity>()
        AppLauncher.waitFor { records.mAdapter.data.isNotEmpty() }
        assertEquals(listOf(1), records.mAdapter.data.map { it.score })
    }

    /** Review shows all six questions with the exam's counts; "wrong only" just the wrong one. */
    @Test
    fun reviewShowsAllAnswersAndWrongOnlyTheWrongOnes() {
        val finish = finishMockExam()
        finish.binding.tvBack.performClick()
        val all = AppLauncher.started<ExamBackActivity>()
        assertEquals(6, all.skillPracticeAdapter.data.size)
        assertEquals("1", all.binding.tvRightNum.text.toString())
        assertEquals("1", all.binding.tvWrongNum.text.toString())

        finish.binding.tvWrongPage.performClick()
        val wrong = AppLauncher.started<ExamBackActivity>()
        assertEquals(listOf(1002), wrong.skillPracticeAdapter.data.map { it.questionId })
        assertEquals("本次错题", wrong.titleView!!.text.toString())
        // collecting 1002 there marks 1002 in the whole paper, not the paper's first question
        assertEquals(View.VISIBLE, wrong.binding.tvCollect.visibility)
        wrong.binding.tvCollect.performClick()
        AppLauncher.waitFor { wrong.binding.tvCollect.text.toString() == "已收藏" }
        assertEquals(listOf(0, 1), all.skillPracticeAdapter.data.take(2).map { it.is_collect })
    }

    /** A guest goes straight into the real exam room; after the notice, one right and one wrong answer, submit: 1 point, failed. */
    @Test
    fun realExamRoomRunsToItsResult() {
        AppLauncher.mainScreen().findViewById<View>(R.id.iv_real).performClick()
        AppLauncher.started<SimulationRealActivity>().binding.tvConfirm.performClick()
        val exam = AppLauncher.started<SimulationRealExamActivity>()
        dialog<RealExamNotifyDialog>(exam).dismiss()
        AppLauncher.waitFor { exam.questions.size == 6 }
        exam.binding.btnTrue.performClick() // 1001: true, right
        exam.binding.tvNext.performClick()
        exam.binding.btnOptionA.performClick() // 1002: A, wrong
        exam.binding.tvNext.performClick()
        exam.binding.tvSubmit.performClick()
        dialog<RealExamBackDialog>(exam).requireView().findViewById<View>(R.id.tv_cancel).performClick()
        val result = dialog<RealExamResultDialog>(exam)
        assertEquals("成绩：1分", text(result, R.id.tv_score))
        assertEquals("不合格", text(result, R.id.tv_pass))
        result.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(exam.isFinishing)
    }

    /** The predicted pass-rate bands: up to 80 low, up to 90 nearly there, above 90 high. */
    @Test
    fun passRateBands() {
        val records = Robolectric.buildActivity(ExamRecordActivity::class.java).setup().get()
        val band = { rate: Int ->
            records.bindStatistics(ExamRecordBean().apply { pass_rate = rate })
            records.binding.rateNotify.text.toString()
        }
        assertTrue(band(80).contains("较低"))
        assertEquals("加油，马上就要成功了", band(90))
        assertTrue(band(91).contains("较高"))
    }
}

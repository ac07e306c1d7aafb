package com.elnovik.mod_main.ui.exam

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.api.QuestionRepository
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.R
import com.elnovik.mod_main.ui.MainActivity
import com.elnovik.mod_main.ui.SplashActivity
import com.elnovik.mod_main.ui.simulation.SimulationActivity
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
    }

    /** The page the app starts next, built from the intent it was started with. */
    private inline fun <reified T : Activity> follow(): T {
        var next: Intent? = null
        AppLauncher.waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(T::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(T::class.java, next).setup().get()
    }

    /** From the launcher (agreeing on the first run, as a guest) to the home tab of the main screen. */
    private fun homeTab(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        AppLauncher.windows(splash).firstNotNullOf { it.findViewById<View>(R.id.tv_agree) }.performClick()
        return follow()
    }

    private fun seed(block: suspend QuestionRepository.() -> Unit) = runBlocking { QuestionRepository.getOrCreate().block() }

    @Test
    fun recordsListTheSavedExamAndThePassRateBand() {
        val home = homeTab()
        seed { fetchQuestionHints(ParamSigner.sign(hashMapOf("car_type" to 1, "kemu" to 1, "type" to 0, "exam_time" to 300, "score" to 95, "accuracy" to 95))) }
        home.findViewById<View>(R.id.tv_simulation).performClick()
        follow<SimulationActivity>().findViewById<View>(R.id.iv_record).performClick()
        val records = follow<ExamRecordActivity>()
        AppLauncher.waitFor { records.mAdapter.data.isNotEmpty() }
        assertEquals(listOf(95), records.mAdapter.data.map { it.score })
        assertEquals("100", records.binding.tvTotalRight.text.toString())
        assertTrue(records.binding.rateNotify.text.toString().contains("较高"))
    }
}

package com.elnovik.mod_main.ui.skill

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.R
import com.elnovik.mod_main.ui.MineFragment
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.viewmodel.SkillWrongViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Wrong questions (job 15) and collected questions (job 16): one screen, opened from the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class SkillWrongActivityTest {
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

    @After
    fun clearUser() = RepositoryManager.instance.clearAllData()

    /** A logged-in user (the Mine tab's book entries need one) on the Mine tab. */
    private fun mineTab(): MineFragment {
        val created = LoginViewModel().apply { createAccount() }.accountCreated
        AppLauncher.waitFor { created.value == true }
        val login = LoginViewModel().apply { oneClickLogin("onekey:13800138034") }.mobileLiveData
        AppLauncher.waitFor { login.value == true }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment().newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        return mine
    }

    private fun open(entry: View): SkillWrongActivity {
        entry.performClick()
        var next: Intent? = null
        AppLauncher.waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        return Robolectric.buildActivity(SkillWrongActivity::class.java, next).setup().get()
    }

    private fun shownIds(page: SkillWrongActivity, count: Int): List<Int?> {
        AppLauncher.waitFor { page.questionList?.size == count && page.questionList!!.all { it.questionId != null } }
        return page.questionList!!.map { it.questionId }
    }

    @Test
    fun aWrongAnswerShowsInTheWrongListAndDeletingRemovesIt() {
        val mine = mineTab()
        // what practice sends on a wrong answer
        val added = SkillWrongViewModel().apply { submitRecord(1002, 1) }.submitSuccess
        AppLauncher.waitFor { added.value == true }
        val page = open(mine.mBinding.layoutWrong)
        assertEquals("错题练习", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf(1002), shownIds(page, 1))

        page.findViewById<View>(R.id.iv_delete).performClick()
        AppLauncher.waitFor { AppLauncher.windows(page).size > 1 }
        AppLauncher.windows(page).last().findViewById<View>(R.id.tv_positive).performClick()
        AppLauncher.waitFor { page.questionList!!.isEmpty() }
        assertEquals(0, page.skillPracticeAdapter.itemCount)
        // the book on the backend is empty too
        val again = open(mine.mBinding.layoutWrong)
        AppLauncher.waitFor(3_000) { false }
        assertEquals(0, again.questionList!!.size)
    }

    @Test
    fun aCollectedQuestionShowsInTheCollectedList() {
        val mine = mineTab()
        // what practice's collect button sends
        val collected = SkillWrongViewModel().apply { loadSkillEvent(0, 1005, 1) }.recordEvent
        AppLauncher.waitFor { collected.value != null }
        val page = open(mine.mBinding.layoutCollect)
        assertEquals(true, page.isShowAnswer)
        assertEquals("收藏题练习", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf(1005), shownIds(page, 1))
    }
}

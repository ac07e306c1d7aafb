/*
 * Covers the wrong-answer book and the collected-question book, which both open in one page type
 * from the Mine tab. Each test logs in by one-click login, answers or collects on the home tab's
 * skill practice, then hosts a Mine tab in a bare `FragmentActivity` and opens the book from it.
 * Stored user data is wiped after every test, so each one starts with empty books. Changes are
 * read from the backend, so the assertions wait on LiveData, on list contents or on the tab's
 * labels.
 */
package com.elnovik.mod_main.ui.skill

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.R
import com.elnovik.mod_main.ui.MainActivity
import com.elnovik.mod_main.ui.MineFragment
import com.elnovik.mod_main.ui.SplashActivity
import com.elnovik.mod_main.viewmodel.LoginViewModel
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import androidx.recyclerview.widget.RecyclerView
import com.elnovik.mod_main.adapter.SkillPracticeViewHolder
import java.util.concurrent.TimeUnit

/** Wrong questions and collected questions from practice: one screen, opened from the Mine tab. */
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
        // Fixes ANDROID_ID so every test presents the same device.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // the answer and skill audio play for one second, as on a device
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(1000, 0) }
    }

    @After
    fun clearUser() = RepositoryManager.instance.clearAllData()

    /** The home tab's skill practice of a logged-in user (the Mine tab's book entries need one). */
    private fun practice(): SkillPracticeActivity {
        val main = AppLauncher.mainScreen()
        // The login result is watched through `mobileLiveData`. The card is tapped only after it
        // reports `true`, so the answers are saved to the logged-in user.
        val login = LoginViewModel().apply { oneClickLogin("onekey:13800138034") }.mobileLiveData
        AppLauncher.waitFor { login.value == true }
        AppLauncher.waitFor { main.findViewById<View>(R.id.layout_skill_skill) != null }
        main.findViewById<View>(R.id.layout_skill_skill).performClick()
        // Takes the practice page the card tap started.
        val page = AppLauncher.started<SkillPracticeActivity>()
        AppLauncher.waitFor { page.questionList?.firstOrNull()?.questionId ?: 0 != 0 }
        return page
    }

    /**
     * `commitNow()` attaches the fragment synchronously, so `mBinding` can be used as soon as this
     * returns.
     */
    private fun mineTab(): MineFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment().newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        return mine
    }

    /**
     * Polls for the intent the entry started and builds the page from it.
     */
    private fun open(entry: View): SkillWrongActivity {
        entry.performClick()
        var next: Intent? = null
        AppLauncher.waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        return Robolectric.buildActivity(SkillWrongActivity::class.java, next).setup().get()
    }

    private fun shownIds(page: SkillWrongActivity, count: Int): List<Int?> {
        // The list may arrive before its items are filled in, so the wait needs both the expected
        // size and a non-zero id on every item.
        AppLauncher.waitFor { page.questionList?.size == count && page.questionList!!.all { (it.questionId ?: 0) != 0 } }
        return page.questionList!!.map { it.questionId }
    }

    @Test
    fun aWrongAnswerShowsInTheWrongListAndDeletingRemovesIt() {
        val practice = practice()
        val list = practice.findViewById<RecyclerView>(R.id.rv_skill_list)
        list.scrollToPosition(1)
        var holder: SkillPracticeViewHolder? = null
        AppLauncher.waitFor { holder = list.findViewHolderForAdapterPosition(1) as SkillPracticeViewHolder?; holder != null }
        holder!!.llAnswerA.performClick()   // 1002: answer B
        // `submitSuccess` turning true means the wrong answer has been saved, so the book will
        // contain 1002 when it is opened.
        AppLauncher.waitFor { practice.viewModel.submitSuccess.value == true }
        val mine = mineTab()
        val page = open(mine.mBinding.layoutWrong)
        assertEquals("错题练习", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf(1002), shownIds(page, 1))

        // Deleting asks first, in a second window; its positive button confirms.
        page.findViewById<View>(R.id.iv_delete).performClick()
        AppLauncher.waitFor { AppLauncher.windows(page).size > 1 }
        AppLauncher.windows(page).last().findViewById<View>(R.id.tv_positive).performClick()
        AppLauncher.waitFor { page.questionList!!.isEmpty() }
        assertEquals(0, page.skillPracticeAdapter.itemCount)
        // the book on the backend is empty too
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)   // the entry's repeat guard
        // The book is opened again to read what the backend holds now, not the deleted page's
        // local list.
        val again = open(mine.mBinding.layoutWrong)
        // The condition never holds, so this only lets the reopened page load; an empty book gives
        // no count to wait for.
        AppLauncher.waitFor(3_000) { false }
        assertEquals(0, again.questionList!!.size)
    }

    /** Two wrong answers, then the wrong page's answer sheet → 清除所有错题 → confirm: the page closes and the Mine tab counts none. */
    @Test
    fun clearingAllWrongQuestionsFromTheAnswerSheetEmptiesTheBook() {
        val practice = practice()
        val list = practice.findViewById<RecyclerView>(R.id.rv_skill_list)
        var saved = 0
        // Counts every emission, so after the nth saved answer `saved` equals n.
        practice.viewModel.submitSuccess.observeForever { saved++ }
        for (position in 1..2) {   // 1002 and 1005: answer A is wrong
            list.scrollToPosition(position)
            AppLauncher.waitFor { list.findViewHolderForAdapterPosition(position) != null }
            (list.findViewHolderForAdapterPosition(position) as SkillPracticeViewHolder).llAnswerA.performClick()
            // Waiting for each save before the next answer keeps the two submissions in order and
            // makes the book hold both.
            AppLauncher.waitFor { saved == position }
        }
        var mine = mineTab()
        // The tab's count comes from the backend, so it is polled until it reads 共2题.
        AppLauncher.waitFor { mine.mBinding.mineErrorTextView.text.toString() == "共2题" }
        assertEquals("共2题", mine.mBinding.mineErrorTextView.text.toString())
        val page = open(mine.mBinding.layoutWrong)
        shownIds(page, 2)
        page.findViewById<View>(R.id.tv_list_num).performClick()
        AppLauncher.waitFor { AppLauncher.windows(page).size > 1 }
        val destroy = AppLauncher.windows(page).last().findViewById<TextView>(R.id.tv_destroy)
        assertEquals("清除所有错题", destroy.text.toString())
        destroy.performClick()
        // The answer sheet is the second window and the confirm dialog the third.
        AppLauncher.waitFor { AppLauncher.windows(page).size > 2 }
        AppLauncher.windows(page).last().findViewById<View>(R.id.tv_positive).performClick()
        AppLauncher.waitFor { page.isFinishing }
        // A fresh tab is built, so its count is reloaded and does not reuse the old tab's label.
        mine = mineTab()
        AppLauncher.waitFor { mine.mBinding.mineErrorTextView.text.toString() == "共0题" }
        assertEquals("共0题", mine.mBinding.mineErrorTextView.text.toString())
    }

    @Test
    fun aCollectedQuestionShowsInTheCollectedList() {
        val practice = practice()
        practice.findViewById<View>(R.id.tv_collect).performClick()   // 1001
        AppLauncher.waitFor { practice.questionList!![0].is_collect == 1 }
        val mine = mineTab()
        val page = open(mine.mBinding.layoutCollect)
        // The collected book opens with answers already shown, unlike the wrong book.
        assertEquals(true, page.isShowAnswer)
        assertEquals("收藏题练习", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf(1001), shownIds(page, 1))
    }
}

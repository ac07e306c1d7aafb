/*
 * Drives the question-practice flow end to end under Robolectric: each test opens the main screen,
 * taps a subject-one card entry, builds the page from the intent the app started, and waits until
 * its first question has loaded. Intents are taken one at a time from the shadow application's
 * queue of started activities, so every tap that starts a page has to be followed by exactly one
 * `nextIntent()` before the next tap. Taps on the same view are spaced by idling the main looper
 * 700 ms, past the views' repeat-click guard.
 */
package com.elnovik.mod_main.ui.skill

import android.content.Intent
import android.os.Looper
import android.util.TypedValue
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.SkillPracticeViewHolder
import com.elnovik.mod_main.ui.MainActivity
import com.elnovik.mod_main.ui.SplashActivity
import com.elnovik.mod_main.ui.category.CategoryListActivity
import com.elnovik.mod_main.widget.dialog.SkillShowDialog
import com.elnovik.mod_main.widget.dialog.VipOpenDialogB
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
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import router.AppRouter
import user.UserManager
import java.time.Duration

/** Question practice from the home tab's subject-one card, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SkillPracticeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLauncher.startBackend()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun deviceId() {
        // Gives the device a fixed ANDROID_ID before each test, so every run presents the same
        // device to the backend.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // question and skill audio: every source plays for one second
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(1000, 0) }
    }

    /**
     * Polls until the app has started an activity; `nextStartedActivity` removes the intent it
     * returns, so each call hands back the next one and never the same intent twice.
     */
    private fun nextIntent(): Intent {
        var next: Intent? = null
        AppLauncher.waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        // The wait only returns once `next` is set, so `!!` cannot throw here.
        return next!!
    }

    /** Taps an entry of the subject-one card and opens the page it starts. */
    private fun fromCard(id: Int, main: MainActivity = AppLauncher.mainScreen()): Intent {
        // The card may be inflated after the main screen comes up, so the click waits until the
        // view exists.
        AppLauncher.waitFor { main.findViewById<View>(id) != null }
        main.findViewById<View>(id).performClick()
        return nextIntent()
    }

    /**
     * `setup()` takes the page through create, start and resume. Elvis binds tighter than `!=`, so
     * a null list, an empty list and a null or zero id all count as not loaded yet.
     */
    private fun practice(intent: Intent): SkillPracticeActivity {
        val page = Robolectric.buildActivity(SkillPracticeActivity::class.java, intent).setup().get()
        AppLauncher.waitFor { page.questionList?.firstOrNull()?.questionId ?: 0 != 0 }
        return page
    }

    /**
     * Scrolling only requests a layout. The holder is null until the looper has laid out that
     * position, and the nullable cast keeps the wait going until then.
     */
    private fun page(activity: SkillPracticeActivity, position: Int): SkillPracticeViewHolder {
        val list = activity.findViewById<RecyclerView>(R.id.rv_skill_list)
        list.scrollToPosition(position)
        var holder: SkillPracticeViewHolder? = null
        AppLauncher.waitFor { holder = list.findViewHolderForAdapterPosition(position) as SkillPracticeViewHolder?; holder != null }
        return holder!!
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun answeringOneRightAndOneWrongRecordsBothAndTheResultPageShowsThem() {
        // The skill card lists 1001, 1002 and 1005. Tapping A is right for 1001 and wrong for
        // 1002, which gives one right and one wrong.
        val practice = practice(fromCard(R.id.layout_skill_skill))
        assertEquals(listOf(1001, 1002, 1005), practice.questionList!!.map { it.questionId })
        page(practice, 0).llAnswerA.performClick()   // 1001: answer A
        page(practice, 1).llAnswerA.performClick()   // 1002: answer B
        AppLauncher.waitFor { text(practice, R.id.tv_right_num) == "1" && text(practice, R.id.tv_wrong_num) == "1" }
        assertEquals("1", text(practice, R.id.tv_right_num))
        assertEquals("1", text(practice, R.id.tv_wrong_num))

        // The back arrow starts the result page instead of just closing. Its practice count of 2
        // is the number of questions answered, not the number in the list.
        practice.findViewById<View>(R.id.iv_back).performClick()
        val result = Robolectric.buildActivity(SkillPracticeResultActivity::class.java, nextIntent()).setup().get()
        assertEquals("2", text(result, R.id.tv_practice_num))
        assertEquals("1", text(result, R.id.tv_wrong_num))
    }

    @Test
    fun continuingFromTheResultPageReopensTheSubjectsPractice() {
        // Brings the app up first, so the route request has a running app to navigate from.
        AppLauncher.mainScreen()
        AppRouter.buildRequest("/basic_moduleSkillPracticeActivity").withInt("subject", 4).withInt("skillType", 1).navigation()
        val practice = practice(nextIntent())
        practice.findViewById<View>(R.id.iv_back).performClick()
        val result = Robolectric.buildActivity(SkillPracticeResultActivity::class.java, nextIntent()).setup().get()
        result.findViewById<View>(R.id.tv_continue).performClick()
        val again = practice(nextIntent())
        // Continuing has to carry subject 4 and skill type 1 over and reload the same questions in
        // the same order.
        assertEquals(4 to 1, again.subject to again.skillType)
        assertEquals(practice.questionList!!.map { it.questionId }, again.questionList!!.map { it.questionId })
    }

    @Test
    fun theExplanationIsFreeUntilTheCountRunsOutThenTheVipPromptShows() {
        val practice = practice(fromCard(R.id.layout_skill_skill))
        // The free count is set to 1 only after the page has loaded, so the first tap uses it up
        // and the second one finds 0.
        UserManager.getUserInfo().let { it.skill_free_num = 1; UserManager.saveUserInfo(it) }
        practice.findViewById<View>(R.id.tv_skill).performClick()
        AppLauncher.waitFor { practice.supportFragmentManager.fragments.any { it is SkillShowDialog } }
        assertTrue(practice.supportFragmentManager.fragments.any { it is SkillShowDialog })
        assertEquals(0, UserManager.getUserInfo().skill_free_num)

        // Without this idle, the second tap would fall inside the guard and be dropped, and the
        // VIP prompt would never show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))   // the button's repeat guard
        practice.findViewById<View>(R.id.tv_skill).performClick()
        AppLauncher.waitFor { practice.supportFragmentManager.fragments.any { it is VipOpenDialogB } }
        assertTrue(practice.supportFragmentManager.fragments.any { it is VipOpenDialogB })
    }

    @Test
    fun aCategoryOpensItsOwnQuestions() {
        // Each category group is an outer row holding its own inner `rv_list`. The wait reaches
        // into row 0 until the inner list has laid out position 1.
        val categories = Robolectric.buildActivity(CategoryListActivity::class.java, fromCard(R.id.tv_class)).setup().get()
        val list = categories.findViewById<RecyclerView>(R.id.rv_list)
        var child: RecyclerView? = null
        AppLauncher.waitFor {
            child = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.rv_list)
            child?.findViewHolderForAdapterPosition(1) != null
        }
        child!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // 道路交通信号 (cid 2)
        val practice = practice(nextIntent())
        // Category 2 holds only 1002 and 1005, a subset of the skill card's list.
        assertEquals(listOf(1002, 1005), practice.questionList!!.map { it.questionId })
    }

    @Test
    fun aTextSizeSetInTheSettingsAppliesToTheNextQuestion() {
        val practice = practice(fromCard(R.id.layout_skill_skill))
        practice.findViewById<View>(R.id.tv_setting).performClick()
        // The settings sheet opens as a second window on the page; the wait for a single window
        // confirms that finishing closed it.
        AppLauncher.waitFor { AppLauncher.windows(practice).size > 1 }
        AppLauncher.windows(practice).last().findViewById<View>(R.id.tv_size_standard).performClick()
        AppLauncher.windows(practice).last().findViewById<View>(R.id.tv_finish).performClick()
        AppLauncher.waitFor { AppLauncher.windows(practice).size == 1 }
        // Standard size is 16 sp, converted to pixels with the page's display metrics. The
        // tolerance of 0.01 absorbs float rounding.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, practice.resources.displayMetrics)
        // Position 1 is bound after the setting changed, so its text size shows whether the new
        // size is applied.
        assertEquals(px, page(practice, 1).tvQuestion.textSize, 0.01f)
    }

    @Test
    fun collectThenUncollectRoundTripsThroughTheBackend() {
        val practice = practice(fromCard(R.id.layout_skill_skill))
        practice.findViewById<View>(R.id.tv_collect).performClick()
        // The label and `is_collect` change only after the backend answers, so each assertion
        // waits on the label first.
        AppLauncher.waitFor { text(practice, R.id.tv_collect) == "已收藏" }
        assertEquals(1, practice.questionList!![0].is_collect)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        practice.findViewById<View>(R.id.tv_collect).performClick()
        AppLauncher.waitFor { text(practice, R.id.tv_collect) == "收藏" }
        assertEquals(0, practice.questionList!![0].is_collect)
    }

    @Test
    fun aMultipleChoiceAnswerIsTheSumOfThePickedOptionBits() {
        // Options carry bit values; A is 16 and B is 32.
        val practice = practice(fromCard(R.id.layout_new))   // new questions: 1001, 1006 (A+B = 16+32)
        val holder = page(practice, 1)
        holder.llAnswerA.performClick()
        holder.llAnswerB.performClick()
        // Both picks have to be recorded before confirming, or the submitted sum would lack one
        // option.
        AppLauncher.waitFor { practice.questionList!![1].multipleAnswer!!.size == 2 }
        page(practice, 1).tvMultipleConfirm.performClick()
        AppLauncher.waitFor { text(practice, R.id.tv_right_num) == "1" }
        // 16 + 32 = 48, the single number stored as the answer.
        assertEquals(48, practice.questionList!![1].your_answer)
        assertEquals("1", text(practice, R.id.tv_right_num))
    }

    @Test
    fun thePracticePositionIsKeptPerSkillType() {
        val main = AppLauncher.mainScreen()
        // Both cards are opened from the same main screen, so the comparison is between skill
        // types, not between screens.
        val first = practice(fromCard(R.id.layout_skill_skill, main))
        first.findViewById<View>(R.id.tv_list_num).performClick()
        var list: RecyclerView? = null
        AppLauncher.waitFor {
            // `drop(1)` skips the page's own window, and the answer sheet is the first later
            // window that holds a `recycler_view`.
            list = AppLauncher.windows(first).drop(1).firstNotNullOfOrNull { it.findViewById(R.id.recycler_view) }
            list?.findViewHolderForAdapterPosition(2) != null
        }
        list!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))   // the card's repeat guard
        // Jumping to item 2 is remembered for the skill card, while the new-questions card still
        // starts at 0.
        assertEquals(2, practice(fromCard(R.id.layout_skill_skill, main)).currentPosition)
        assertEquals(0, practice(fromCard(R.id.layout_new, main)).currentPosition)
    }
}

/*
 * Opens the pages reached from the subject tabs' cards, against the backend AppLauncher starts,
 * and checks what each page loads and where its taps lead. Each test starts with a guest account
 * and ends by clearing stored data, resuming Choreographer frames and releasing all video players.
 * A tab is attached to a plain host, rows are clicked once their view holders exist, and opened
 * builds each page from its recorded intent after checking its class. Live-room tests pause
 * Choreographer frames, so this file's waitFor advances the looper clock itself.
 */
package com.elnovik.mod_main.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.calnevo.lib_repository.RepositoryManager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.LiveRollContentAdapter
import com.elnovik.mod_main.adapter.SkillsVideoPlayAdapter
import com.elnovik.mod_main.adapter.SubjectSkillsVideoAdapter
import com.elnovik.mod_main.adapter.IconShorthandIconAdapter
import com.elnovik.mod_main.ui.icon.IconShorthandDetailsActivity
import com.elnovik.mod_main.ui.icon.IconShorthandFirstActivity
import com.elnovik.mod_main.ui.icon.IconShorthandIconActivity
import com.elnovik.mod_main.ui.icon.IconShorthandSecondActivity
import com.elnovik.mod_main.ui.skill.SkillLiveActivity
import com.elnovik.mod_main.ui.skill.SkillVideoActivity
import com.elnovik.mod_main.ui.skill.SkillVideoPlayActivity
import com.elnovik.mod_main.ui.subject.SubjectFirstFragment
import com.elnovik.mod_main.ui.subject.SubjectFourthFragment
import com.elnovik.mod_main.ui.subject.SubjectSecondFragment
import com.elnovik.mod_main.ui.video.ExplanationVideoPlayActivity
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.widget.dialog.LiveListDialog
import com.elnovik.mod_main.widget.dialog.ReportDialog
import com.elnovik.mod_main.widget.dialog.ShareReportDialog
import com.elnovik.mod_main.widget.dialog.VipOpenDialogB
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The pages the subject tabs' cards open (jobs 21-24), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SubjectCardPagesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLauncher.startBackend()
    }

    /**
     * A getter, so it always returns the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A guest account as the app creates it at start. */
    @Before
    fun guest() {
        // The app reads ANDROID_ID, which Robolectric leaves unset, so it is set before the
        // account is created.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val created = LoginViewModel().apply { createAccount() }.accountCreated
        // This waitFor does not assert, so a guest that never appears shows up as a later failure
        // in the test.
        waitFor { created.value == true }
    }

    @After
    fun clearUser() {
        // Undoes each test's global state: the stored user, paused frames and any player left
        // current. Without this, the next test would inherit them.
        RepositoryManager.instance.clearAllData()
        ShadowChoreographer.setPaused(false)
        Jzvd.releaseAllVideos()
    }

    /**
     * Runs the main looper 20 ms of clock at a time until [done] holds (or 15 s pass). The live room
     * lays itself out again on every layout (its keyboard watcher applies a ConstraintSet), so its
     * tests pause Robolectric's self-driven frames and let the clock drive them here.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            // Moves the main looper's clock by 20 ms and runs what falls due, including paused
            // frames. The sleep gives background threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The subject tab [fragment] as the home pager shows it, in a plain host. */
    private fun <F : Fragment> tab(fragment: F): F {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow creates the fragment's view at once, so its binding is usable on return.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The page the app started last, built from the intent it was started with. */
    private fun <T : Activity> opened(type: Class<T>): T {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call consumes one recorded
        // start.
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(type.name, next!!.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Clicks [viewId] (or the whole row) in row [position] of [list] once the row is there. */
    private fun clickRow(list: RecyclerView, position: Int, viewId: Int = View.NO_ID) {
        // A row exists only after the list has laid it out. A row that never appears makes the !!
        // below throw after 15 s.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (viewId == View.NO_ID) row else row.findViewById(viewId)).performClick()
    }

    @Test
    fun iconGroupsOpenSubGroupsThenIconsThenDetails() {
        val subject = tab(SubjectFirstFragment())
        // Row 0 of the subject-one list holds the card whose icon-shorthand entry starts the chain
        // of four pages.
        clickRow(subject.binding.recyclerView, 0, R.id.layout_icon_shorthand)
        val first = opened(IconShorthandFirstActivity::class.java)
        waitFor { first.iconAdapter.data.isNotEmpty() }
        assertEquals("交通标志", first.iconAdapter.data[0].title)
        clickRow(first.binding.recyclerView, 0, R.id.tv_details)
        val second = opened(IconShorthandSecondActivity::class.java)
        // Each level's title carries its child count in brackets, as the titles checked here show.
        assertEquals("交通标志(2)", second.title)
        clickRow(second.binding.recyclerView, 0, R.id.tv_details)
        val icons = opened(IconShorthandIconActivity::class.java)
        assertEquals("禁令标志(2)", icons.title)
        val iconList = icons.binding.recyclerView.adapter as IconShorthandIconAdapter
        waitFor { iconList.data.isNotEmpty() }
        // Both icons of the group come on page 1, so paging ends with it and asks for no page 2.
        assertEquals(LoadMoreStatus.End, iconList.loadMoreModule.loadMoreStatus)
        // Row 1 is the group's second icon, whose details page is checked next.
        clickRow(icons.binding.recyclerView, 1)
        val details = opened(IconShorthandDetailsActivity::class.java)
        assertEquals("禁止鸣喇叭", details.title)
        // The details text goes into the WebView through loadDataWithBaseURL, which the shadow
        // records.
        assertEquals("禁止鸣喇叭的路段。", shadowOf(details.binding.webView).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun explanationVideoPageShowsItsText() {
        val subject = tab(SubjectSecondFragment())
        // Row 1 of subject two's list opens the explanation video page.
        clickRow(subject.binding.list, 1)
        val page = opened(ExplanationVideoPlayActivity::class.java)
        val web: WebView = page.binding.webView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("倒车入库"))
    }

    @Test
    fun videoListOpensThePlayerAtTheChosenVideo() {
        val subject = tab(SubjectFirstFragment())
        clickRow(subject.binding.recyclerView, 0, R.id.tv_skills_video_more)
        val list = opened(SkillVideoActivity::class.java)
        val videoList = list.binding.recyclerView.adapter as SubjectSkillsVideoAdapter
        waitFor { videoList.data.isNotEmpty() }
        // Both videos come on page 1, so paging ends with it and asks for no page 2.
        assertEquals(LoadMoreStatus.End, videoList.loadMoreModule.loadMoreStatus)
        // Opening the player from row 1 must carry the whole list and the chosen index.
        clickRow(list.binding.recyclerView, 1)
        val player = opened(SkillVideoPlayActivity::class.java)
        val videos = (player.mBinding.recyclerView.adapter as SkillsVideoPlayAdapter).data
        assertEquals(listOf("交通信号速记", "标志标线速记"), videos.map { it.title })
        assertEquals(1, player.currentPosition)
    }

    @Test
    fun subjectFourOpensItsOwnVideoList() {
        val subject = tab(SubjectFourthFragment())
        clickRow(subject.binding.recyclerView, 0, R.id.tv_skills_video_more)
        // The card sends the subject number in the intent, so subject four's card gives 4.
        assertEquals(4, opened(SkillVideoActivity::class.java).subject)
    }

    /** On a phone-sized screen, where a page is shorter than the list unless it fills it. */
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun swipingToTheNextVideoStartsIt() {
        val subject = tab(SubjectFirstFragment())
        clickRow(subject.binding.recyclerView, 0, R.id.tv_skills_video_more)
        clickRow(opened(SkillVideoActivity::class.java).binding.recyclerView, 0)
        val player = opened(SkillVideoPlayActivity::class.java)
        // Scrolls to video 1; the player should start it, making it the current Jzvd with the url
        // below.
        player.mBinding.recyclerView.smoothScrollToPosition(1)
        val next = "https://video.examhub.example/k1/signs.mp4"
        // CURRENT_JZVD is null until a player starts, hence the safe calls.
        waitFor { Jzvd.CURRENT_JZVD?.jzDataSource?.currentUrl == next }
        assertEquals(next, Jzvd.CURRENT_JZVD?.jzDataSource?.currentUrl)
    }

    @Test
    fun subjectOneShowsOneMockExamAndOneSecretPaperCard() {
        val subject = tab(SubjectFirstFragment())
        // Cards are counted only after row 0 is bound.
        waitFor { subject.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val texts = ArrayList<String>()
        // Collects the text of every TextView in the list, depth first, across all rows laid out
        // so far.
        fun collect(view: View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(subject.binding.recyclerView)
        // Exactly one of each title: a repeated card would count 2.
        assertEquals(1, texts.count { it == "模拟考试" })
        assertEquals(1, texts.count { it == "考前密卷" })
    }

    /** The live room from the subject-one card: its rooms, teacher and comments. */
    private fun liveRoom(): SkillLiveActivity {
        val subject = tab(SubjectFirstFragment())
        clickRow(subject.binding.recyclerView, 0, R.id.layout_skill_live)
        // Paused before the room opens, so its repeated relayout cannot keep the looper busy.
        // waitFor then drives frames by the clock, and clearUser resumes them.
        ShadowChoreographer.setPaused(true)
        val live = opened(SkillLiveActivity::class.java)
        // The room counts as loaded once a teacher name shows.
        waitFor { live.binding.tvTeacherName.text.isNotEmpty() }
        return live
    }

    /**
     * Reads the comment roll's current items from the adapter on each call.
     */
    private fun rolls(live: SkillLiveActivity) = (live.binding.rvPersonList.adapter as LiveRollContentAdapter).data

    @Test
    fun liveRoomLoadsItsRoomAndCommentsAndAPostedCommentComesBack() {
        val live = liveRoom()
        // Opened from subject one's card, the room has course type 1.
        assertEquals(1, live.courseType)
        assertEquals("王教练", live.binding.tvTeacherName.text.toString())
        waitFor { rolls(live).isNotEmpty() }
        assertEquals("永久会员", rolls(live)[0].fill_params)
        live.binding.etSend.setText("倒车入库看哪个点")
        // The posted comment is first added at the top under the local nickname asserted below.
        live.binding.tvSend.performClick()
        waitFor { rolls(live).firstOrNull()?.fill_params == "倒车入库看哪个点" }
        assertEquals("我", rolls(live)[0].nickname)
        // the room's roll from the backend now holds it under the guest's name
        live.viewModel.initLiveRoom(1)
        // Waiting on the nickname rather than the text separates the reloaded roll from the
        // locally added entry, which has the same text.
        waitFor { rolls(live).firstOrNull()?.nickname == "驾考学员" }
        assertEquals("倒车入库看哪个点", rolls(live)[0].fill_params)
    }

    /** The view of the [type] dialog that [live] shows, once it is there. */
    private fun <D : DialogFragment> shown(live: SkillLiveActivity, type: Class<D>): View {
        var dialog: D? = null
        // A dialog counts as shown only once its view exists; before that, requireView would
        // throw.
        waitFor { dialog = live.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull(); dialog?.view != null }
        return dialog!!.requireView()
    }

    @Test
    fun aReportIsFiledAndNotPostedInTheRoom() {
        val live = liveRoom()
        waitFor { rolls(live).isNotEmpty() }
        live.binding.ivMore.performClick()
        // The report entry sits in the share dialog, and tapping it opens the report dialog.
        shown(live, ShareReportDialog::class.java).findViewById<View>(R.id.tv_report).performClick()
        val report = shown(live, ReportDialog::class.java)
        report.findViewById<EditText>(R.id.et_content).setText("画面卡顿")
        report.findViewById<View>(R.id.tv_submit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The report text must not appear in the comment roll.
        assertTrue(rolls(live).none { it.fill_params == "画面卡顿" })
    }

    @Test
    fun aSignedInUserSwitchingRoomsSeesThatRoomsComments() {
        // Logs in with the same token form that LoginUtilsTest sees, so the room is opened by a
        // signed-in user.
        val login = LoginViewModel().apply { oneClickLogin("onekey:13800138012") }.mobileLiveData
        waitFor { login.value == true }
        val live = liveRoom()
        waitFor { rolls(live).isNotEmpty() }
        live.binding.tvKecheng.performClick()
        var rooms: LiveListDialog? = null
        waitFor { rooms = live.supportFragmentManager.fragments.filterIsInstance<LiveListDialog>().firstOrNull(); rooms?.view != null }
        // Row 1 of the room list is another room. Its comment roll must then hold only the single
        // comment asserted below.
        clickRow(rooms!!.mBinding.rvList, 1)
        waitFor { rolls(live).firstOrNull()?.nickname == "学员小王" }
        assertEquals(listOf("学员小王"), rolls(live).map { it.nickname })
    }

    @Test
    fun nonVipUserMeetsTheVipOfferForALockedRoom() {
        val live = liveRoom()
        // A guest is not VIP, so the offer bar is visible as soon as the room opens.
        assertEquals(View.VISIBLE, live.binding.llOffer.visibility)
        live.binding.tvKecheng.performClick()
        var rooms: LiveListDialog? = null
        waitFor { rooms = live.supportFragmentManager.fragments.filterIsInstance<LiveListDialog>().firstOrNull(); rooms?.view != null }
        // Choosing room 1 as a non-VIP user should bring up VipOpenDialogB.
        clickRow(rooms!!.mBinding.rvList, 1)
        waitFor { live.supportFragmentManager.fragments.any { it is VipOpenDialogB } }
        assertTrue(live.supportFragmentManager.fragments.any { it is VipOpenDialogB })
    }
}

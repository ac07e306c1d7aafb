/*
 * Drives the Mine tab's refund, customer-service, feedback and invite pages under Robolectric with
 * real taps, then checks what each page shows. The helper mine creates a guest, hosts MineFragment
 * in a bare FragmentActivity and can log in by one-click. openOption fires an option row, and
 * AppLauncher.started hands back the page that row launched. answerAlbum plays the photo album's
 * part for pages that start it for a result, and layOut makes RecyclerViews build their rows so
 * tests can tap them. The backend is started once per class, and clearUser resets shared process
 * state after every test.
 */
package com.elnovik.mod_main.ui.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_base.web.WebActivity
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.ChatAdapter
import com.elnovik.mod_main.adapter.FeedbackImageAdapter
import com.elnovik.mod_main.adapter.MineOptionAdapter
import com.elnovik.mod_main.databinding.FragmentMineLayoutBinding
import com.elnovik.mod_main.ui.MineFragment
import com.elnovik.mod_main.ui.invite.InviteMainActivity
import com.elnovik.mod_main.ui.invite.InviteMineActivity
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.widget.dialog.InviteRuleDialog
import com.elnovik.mod_main.widget.dialog.RefundNotifyDialog
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.ui.EasyPhotosActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import router.AppRouter
import user.UserManager
import java.io.File
import java.util.Base64

/** Refund, customer service, feedback and invites against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RefundServiceFeedbackInviteTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppLauncher.startBackend()
    }

    /**
     * A getter, so each use reads the application Robolectric made for the current test, not one
     * kept from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test. It wipes stored user data, drops the one-click phone and empties the
     * album's queued answer, so a later test starts as a logged-out guest with no picture waiting.
     */
    @After fun clearUser() {
        RepositoryManager.instance.clearAllData()
        System.clearProperty("onekey.phone")
        EasyPhotos.answerWith(emptyList())
    }

    /**
     * The assert after the wait makes a wait that gave up with the condition still false fail the
     * test at this point, instead of letting it go on.
     */
    private fun waitFor(done: () -> Boolean) {
        AppLauncher.waitFor(done = done)
        assertTrue(done())
    }

    /** The Mine tab of a fresh guest, logged in through one-click when [phone] is given. */
    private fun mine(phone: String? = null): FragmentMineLayoutBinding {
        // The same ANDROID_ID is set before every createAccount call, so each test creates its
        // guest from identical device data.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // accountCreated is read from the view model that was just started; the wait below holds
        // until it turns true.
        val created = LoginViewModel().apply { createAccount() }.accountCreated
        waitFor { created.value == true }
        // setup() takes the host through create, start and resume, so a fragment can be added to
        // it straight away.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MineFragment().newInstance()
        // commitNow adds the fragment synchronously, so fragment.mBinding is usable on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // With a phone, the number goes into the onekey.phone system property before quick login
        // is tapped, and the wait holds until UserManager reports a login; clearUser removes the
        // property again.
        if (phone != null) {
            System.setProperty("onekey.phone", phone)
            fragment.mBinding.tvQuickLogin.performClick()
            waitFor { UserManager.isLogin() }
        }
        return fragment.mBinding
    }

    /**
     * Calls the adapter's click callback with the row position directly, without laying out views.
     * Position 0 opens RefundActivity and 1 opens CustomServiceActivity, as the tests show. The !!
     * throws if no callback has been set.
     */
    private fun openOption(binding: FragmentMineLayoutBinding, position: Int) =
        (binding.mineOptionRecyclerView.adapter as MineOptionAdapter).onItemClick!!.invoke(position)

    /** Runs the album the page started and hands its answer back, as the system does (a 1x1 PNG). */
    private fun answerAlbum(page: Activity, path: String) {
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
        // Writes the picture's bytes to path and queues one Photo with that absolute path as the
        // album's next answer.
        EasyPhotos.answerWith(listOf(Photo(File(path).apply { writeBytes(Base64.getDecoder().decode(png)) }.absolutePath)))
        // Idling the main looper lets the tap's pending work start the album before its request is
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val request = shadowOf(page).nextStartedActivityForResult
        // Clears the album start from the application's record, so a later read of the next
        // started activity does not return the album instead of the page a test expects.
        shadowOf(app).clearNextStartedActivities()
        // Only create() is called: the activity builds its result from the queued answer, and that
        // result is read back from its shadow.
        val album = Robolectric.buildActivity(EasyPhotosActivity::class.java, request.intent).create().get()
        // Hands the album's result code and intent back to the page, as the system's
        // onActivityResult delivery would.
        shadowOf(page).receiveResult(request.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
    }

    /**
     * Measures the list at exactly 1080 px wide and at most 1920 px high, then lays it out at that
     * size; without this the RecyclerView has no child rows and getChildAt returns null.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * Reads the given TextView of the first visible row, after laying the list out.
     */
    private fun rowText(list: RecyclerView, id: Int): String {
        layOut(list)
        return list.getChildAt(0).findViewById<TextView>(id).text.toString()
    }

    /** Glide's request of each view has its picture (a failed one ends FAILED and shows the error drawable). */
    private fun loaded(vararg views: ImageView) =
        views.all { (it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true }

    /**
     * Walks a refund from the form through records and details to cancellation, for one logged-in
     * user.
     */
    @Test
    fun refundIsSubmittedShownWithItsScreenshotsInRecordsAndDetailsAndCancelled() {
        // Storage permission is granted before any add button is tapped, so picking screenshots
        // does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // only real pictures decode, as on a device
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // Logs in with a phone and opens option 0, the refund page.
        openOption(mine("13800138017"), 0)
        val page = AppLauncher.started<RefundActivity>()
        val form = page.binding
        waitFor { form.layoutRefundApply.visibility == View.VISIBLE }
        form.etName.setText("张三")
        form.etIdCard.setText("110101199001011234")
        form.etPhone.setText("13800138017")
        // Only the exam and info screenshots are picked here (shot0 and shot1); the order
        // screenshot comes after the disabled check below.
        listOf(form.ivExamAdd, form.ivInfoAdd).forEachIndexed { i, add -> add.performClick(); answerAlbum(page, "${app.cacheDir}/shot$i.jpg") }
        // a missing screenshot keeps the code's submit button off
        assertFalse(form.tvSubmit.isEnabled)
        // With the third screenshot the form is complete and submit becomes enabled.
        form.ivOrderAdd.performClick(); answerAlbum(page, "${app.cacheDir}/shot2.jpg")
        assertTrue(form.tvSubmit.isEnabled)
        form.tvSubmit.performClick()
        // A successful submit swaps the apply form for the progress layout.
        waitFor { form.layoutRefundProgress.visibility == View.VISIBLE && form.layoutRefundApply.visibility == View.GONE }
        assertEquals("真实姓名：    张三", form.tvRealName.text.toString())
        // the backend serves the stored screenshots back at the links it answered with
        waitFor { loaded(form.ivExamScreen, form.ivInfoScreen, form.ivOrderScreen) }

        // The page's right title button opens the refund records.
        page.rightTitleView!!.performClick()
        val records = AppLauncher.started<RefundRecordActivity>()
        // Exactly one record is expected: the refund this test just submitted.
        waitFor { (records.binding.rvList.adapter as com.elnovik.mod_main.adapter.RefundListAdapter).data.size == 1 }
        assertEquals("待处理", rowText(records.binding.rvList, R.id.tv_state))
        // Tapping the first row opens that record's details.
        records.binding.rvList.getChildAt(0).performClick()
        val details = AppLauncher.started<RefundDetailsActivity>().binding
        assertEquals(listOf("张三", "110101199001011234", "13800138017"), listOf(details.tvName, details.tvIdCard, details.tvMobile).map { it.text.toString() })
        waitFor { loaded(details.ivImage1, details.ivImage2, details.ivImage3) }

        // no view of the page calls it; the page's observer answers the view model's cancel
        page.viewModel.cancelRefund()
        // The toast text is the page's answer to a successful cancel; afterwards the page finishes
        // itself.
        waitFor { ShadowToast.getTextOfLatestToast() == "取消退款成功" }
        assertTrue(page.isFinishing)
    }

    /**
     * The refund notice's confirm button and the VIP agreement link each start WebActivity with
     * their own URL.
     */
    @Test
    fun refundNoticeTutorialAndVipAgreementOpenTheWebPageOnTheirUrl() {
        openOption(mine("13800138019"), 0)
        val page = AppLauncher.started<RefundActivity>()
        // The notice dialog appears on its own once the refund page opens; single() below fails if
        // more than one is shown.
        waitFor { page.supportFragmentManager.fragments.any { it is RefundNotifyDialog } }
        page.supportFragmentManager.fragments.filterIsInstance<RefundNotifyDialog>().single().mBinding.tvConfirm.performClick()
        assertEquals("https://api.service.example/?s=V1.Tutorial.Screenshot", AppLauncher.started<WebActivity>().url)
        page.binding.tvVipAgreement.performClick()
        assertEquals("https://api.service.example/?s=V1.Agreement.Vip", AppLauncher.started<WebActivity>().url)
    }

    /**
     * A guest opens customer service. The FAQ message lists questions, tapping one opens its
     * answer page, and typing a question title brings back the matching answer in the chat.
     */
    @Test
    fun faqListsQuestionsOpensAnAnswerAndAnswersATypedQuestion() {
        openOption(mine(), 1)
        val page = AppLauncher.started<CustomServiceActivity>()
        val chat = page.binding.rvChat.adapter as ChatAdapter
        // Item type 2 is the chat entry that carries questionList; the wait holds until the FAQ
        // has loaded.
        waitFor { chat.data.any { it.itemType == 2 } }
        val faq = chat.data.first { it.itemType == 2 }.questionList!!
        assertTrue(faq.isNotEmpty())
        layOut(page.binding.rvChat)
        // Searches the laid-out chat rows for the first one holding the nested question list;
        // firstNotNullOf throws if no row has one.
        val questions = (0 until page.binding.rvChat.childCount)
            .firstNotNullOf { page.binding.rvChat.getChildAt(it).findViewById<RecyclerView>(R.id.rv_question) }
        // The nested list needs its own layout pass before its rows exist.
        layOut(questions)
        questions.getChildAt(0).performClick()
        var details: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null intent is kept
        // rather than read again. This uses AppLauncher.waitFor directly because the intent itself
        // is needed afterwards.
        AppLauncher.waitFor { details = details ?: shadowOf(app).nextStartedActivity; details != null }
        assertEquals(faq[0].answer_content, details!!.getStringExtra("content"))
        // The answer page is built from the captured intent, and its title must be the question's
        // title.
        val answer = Robolectric.buildActivity(CustomServiceDetailsActivity::class.java, details).setup().get()
        assertEquals(faq[0].problem_title, answer.titleView!!.text.toString())

        // The typed text is the first FAQ title itself, so the reply expected is that same FAQ's
        // answer_content.
        page.binding.inputContent.setText(faq[0].problem_title)
        page.binding.ivSend.performClick()
        // Waits for a new type 0 entry at the end of the chat, with more than the entries already
        // shown.
        waitFor { chat.data.last().itemType == 0 && chat.data.size > 4 }
        assertEquals(faq[0].answer_content, chat.data.last().title)
    }

    /**
     * Sends two feedbacks, each with one picture, then taps a picture in the records to reach the
     * details page and its preview.
     */
    @Test
    fun feedbacksWithImagesAreSentAndAPictureTapInTheRecordsOpensItsDetailsAndPreview() {
        openOption(mine(), 1)
        val service = AppLauncher.started<CustomServiceActivity>()
        var page: FeedbackActivity? = null
        for ((text, contact) in listOf("题目解析打不开" to "a@b.cn", "视频放不了" to "")) {
            // the button ignores taps within 600 ms of the last one
            org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
            // Each pass starts a new FeedbackActivity from customer service; page keeps the last
            // one for the records step.
            service.binding.tvFeedback.performClick()
            page = AppLauncher.started<FeedbackActivity>()
            page.binding.etContent.setText(text)
            page.binding.etEmail.setText(contact)
            val images = page.binding.rvImage.adapter as FeedbackImageAdapter
            // Position 0 is the image list's add slot; tapping it starts the album that
            // answerAlbum then answers.
            images.onItemClick!!.invoke(0)
            answerAlbum(page, "${app.cacheDir}/feedback.jpg")
            // After one picture the adapter holds two entries, of types 1 and 0 in that order.
            assertEquals(listOf(1, 0), images.data.map { it.type })
            page.binding.tvSubmit.performClick()
            // A successful submit finishes the feedback page.
            waitFor { page.isFinishing }
        }

        // The right title of the last feedback page opens the records.
        page!!.rightTitleView!!.performClick()
        val records = AppLauncher.started<FeedbackRecordActivity>()
        waitFor { records.adapter!!.data.size == 2 }
        // Records come newest first, so the second feedback is listed before the first.
        assertEquals(listOf("视频放不了", "题目解析打不开"), records.adapter!!.data.map { it.content })
        // the second record's first picture, as a user taps it
        layOut(records.binding.rvList)
        // Row 1 is therefore the first feedback, the one sent with an email contact.
        records.binding.rvList.getChildAt(1).findViewById<RecyclerView>(R.id.rv_image).getChildAt(0).performClick()
        val details = AppLauncher.started<FeedbackRecordDetailsActivity>()
        assertEquals("题目解析打不开", details.binding.tvContent.text.toString())
        assertEquals("a@b.cn", details.binding.tvPhone.text.toString())
        layOut(details.binding.rvImage)
        // Exactly one picture was attached, so the details list shows one image.
        assertEquals(1, details.binding.rvImage.childCount)
        details.binding.rvImage.getChildAt(0).performClick()
        // The preview fragment is added asynchronously, so the looper is idled before checking for
        // it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(details.supportFragmentManager.fragments.any { it is com.elnovik.lib_photo.PhotoViewerFragment })
    }

    /**
     * A logged-in user opens the invite pages by route and checks the rule dialog and the zero
     * counts of a new inviter.
     */
    @Test
    fun invitePagesShowTheRulesAndCounts() {
        // The returned binding is unused: the call only creates the user and logs them in.
        mine("13800138018")
        AppRouter.buildRequest("/basic_moduleInviteMainActivity").navigation()
        val page = AppLauncher.started<InviteMainActivity>()
        // The invite page's list is expected to hold two items once loaded.
        waitFor { page.binding.recyclerView.adapter!!.itemCount == 2 }
        page.binding.tvInviteRule.performClick()
        waitFor { page.supportFragmentManager.fragments.any { it is InviteRuleDialog } }
        // first() picks the first rule dialog if more than one has been added.
        val rule = page.supportFragmentManager.fragments.filterIsInstance<InviteRuleDialog>().first()
        assertTrue(rule.text.startsWith("邀请好友注册并开通会员"))

        AppRouter.buildRequest("/basic_moduleInviteMineActivity").navigation()
        val mineInvites = AppLauncher.started<InviteMineActivity>()
        // A new account has invited nobody, so the count is 0 and the total money reads 0.00.
        waitFor { mineInvites.binding.tvInviteNum.text.toString() == "0" }
        assertEquals("0.00", mineInvites.binding.tvTotalMoney.text.toString())
    }
}

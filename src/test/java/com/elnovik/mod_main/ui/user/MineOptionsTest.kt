/*
 * Exercises the Mine tab's option list and the settings, privacy, account-cancel, export and about
 * pages reached from it. Every test first creates a guest account, hosts the Mine tab in a bare
 * `FragmentActivity` and, when a phone is given, logs in through the quick-login button. Taps go
 * through `tap`, which idles past the 600 ms repeat guard, and pages are built from the intent
 * each tap started, after checking its target class. Dialogs are found as the newest window above
 * the activity's own. The stored user and the phone property are cleared after each test.
 */
package com.elnovik.mod_main.ui.user

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.SkillPracticeViewHolder
import com.elnovik.mod_main.ui.MineFragment
import com.elnovik.mod_main.ui.skill.SkillPracticeActivity
import com.elnovik.mod_main.viewmodel.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import user.UserManager
import java.io.File
import java.util.concurrent.TimeUnit

/** The Mine tab's options (jobs 35-39, 41): settings, privacy, cancel, export, about, check update, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MineOptionsTest {
    /**
     * Starts the backend once, before any test in the class.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppLauncher.startBackend()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The stored user outlives the test (RepositoryManager is kept), so the next test starts without it. */
    @After fun clearUserAndPhone() {
        RepositoryManager.instance.clearAllData()
        // Clears the phone property as well, so a later test with no phone does not log in with an
        // earlier number.
        System.clearProperty("onekey.phone")
    }

    /** The Mine tab of the guest account the app creates at start; logged in by one-click login when [phone] is given. */
    private fun mineTab(phone: String? = null): MineFragment {
        // The device id is set before the account is created.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Waiting for `accountCreated` means the tab is hosted only after the guest account
        // exists.
        val created = LoginViewModel().apply { createAccount() }.accountCreated
        AppLauncher.waitFor { created.value == true }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment().newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        if (phone != null) {
            // The property is set before the quick-login tap, and the wait lasts until
            // `UserManager` reports a login.
            System.setProperty("onekey.phone", phone)
            mine.mBinding.tvQuickLogin.performClick()
            AppLauncher.waitFor { UserManager.isLogin() }
        }
        return mine
    }

    /** Taps past the views' 600 ms repeat-click guard. */
    private fun tap(view: View) {
        view.performClick()
        // 700 ms is past the 600 ms guard, so the next tap on the same view counts.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
    }

    /** Taps [view] and builds the page the app starts from it. */
    private fun <T : Activity> open(type: Class<T>, view: View): T {
        tap(view)
        var next: Intent? = null
        AppLauncher.waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        // Checking the target class first makes a tap that opens the wrong page fail here instead
        // of later.
        assertEquals(type.name, next!!.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /**
     * Polls until the option row at that position has been laid out. In these tests position 2 is
     * settings, 3 is about and 4 is check update.
     */
    private fun option(mine: MineFragment, position: Int): View {
        var item: View? = null
        AppLauncher.waitFor { item = mine.mBinding.mineOptionRecyclerView.findViewHolderForAdapterPosition(position)?.itemView; item != null }
        return item!!
    }

    private fun settings(mine: MineFragment) = open(SettingActivity::class.java, option(mine, 2))

    /** The newest dialog's window on [activity]. */
    private fun dialog(activity: Activity) = AppLauncher.windows(activity).drop(1).last()

    /**
     * The positive button's id comes from `mod_base`'s R, not this module's.
     */
    private fun confirmDialog(activity: Activity) = tap(dialog(activity).findViewById(com.elnovik.mod_base.R.id.tv_positive))

    @Test
    fun twentyOneTapsOnTheSettingsTitleOpenTheProfileWhoseBackArrowClosesIt() {
        val settings = settings(mineTab())
        val title = settings.titleView!!
        assertEquals("设置中心", title.text.toString())
        // Twenty taps start nothing; the tap inside `open` is the twenty-first and opens the
        // profile.
        repeat(20) { title.performClick() }
        assertNull(shadowOf(app).nextStartedActivity)
        val profile = open(UserinfoActivity::class.java, title)
        assertEquals("个人信息", profile.titleView!!.text.toString())
        tap(profile.backIcon!!)
        assertTrue(profile.isFinishing)
    }

    @Test
    fun logoutMakesANewGuestAccountAndTheTabShowsIt() {
        val mine = mineTab("13800138201")
        val loggedIn = UserManager.getUserInfo().user_id
        val settings = settings(mine)
        tap(settings.binding.tvLogout)
        confirmDialog(settings)
        AppLauncher.waitFor { settings.isFinishing }
        assertTrue(settings.isFinishing)
        assertFalse(UserManager.isLogin())
        // Logging out replaces the user with a new guest whose id differs from the logged-in one.
        assertNotEquals(loggedIn, UserManager.getUserInfo().user_id)
        assertEquals("未登录", mine.mBinding.tvLogin.text.toString())
    }

    @Test
    fun clearingTheCacheEmptiesIt() {
        // Writes a 4096-byte file so the cache is not empty and its size label differs from the
        // formatted zero size.
        File(app.cacheDir, "images").apply { mkdirs() }.resolve("a.jpg").writeBytes(ByteArray(4096))
        val settings = settings(mineTab())
        assertNotEquals(Formatter.formatFileSize(app, 0), settings.binding.tvCacheSize.text.toString())
        tap(settings.binding.flClear)
        confirmDialog(settings)
        // Clearing removes the `images` folder itself, not just its contents, so the cache dir has
        // no entries left.
        assertEquals(0, app.cacheDir.listFiles()!!.size)
        assertEquals(Formatter.formatFileSize(app, 0), settings.binding.tvCacheSize.text.toString())
    }

    @Test
    fun privacySwitchPersistsAcrossARestartOfThePage() {
        val privacy = open(SettingPrivacyActivity::class.java, settings(mineTab()).binding.flYinsi)
        val was = privacy.binding.ivDiySwitch.isSelected
        tap(privacy.binding.ivDiySwitch)
        // A new page is built from the same intent, so the state it shows has to come from
        // storage, not from the old page's views.
        val again = Robolectric.buildActivity(SettingPrivacyActivity::class.java, privacy.intent).setup().get()
        assertEquals(!was, again.binding.ivDiySwitch.isSelected)
    }

    @Test
    fun cancellingTheAccountReplacesTheUserWithANewGuestAndClosesTheSettings() {
        val mine = mineTab("13800138202")
        val loggedIn = UserManager.getUserInfo().user_id
        val settings = settings(mine)
        val privacy = open(SettingPrivacyActivity::class.java, settings.binding.flYinsi)
        val cancel = open(AccountCancelActivity::class.java, privacy.binding.flDestroyAccount)
        // without the consent ticked only a tip shows
        tap(cancel.binding.tvConfirm)
        // Without the consent ticked, confirming only shows a toast and no dialog.
        assertEquals("请先勾选同意按钮", ShadowToast.getTextOfLatestToast())
        tap(cancel.binding.tvAgreement)
        tap(cancel.binding.tvConfirm)
        confirmDialog(cancel)
        // Cancelling closes the cancel page and the settings page beneath it, and replaces the
        // user as logout does.
        AppLauncher.waitFor { settings.isFinishing && cancel.isFinishing }
        assertTrue(settings.isFinishing && cancel.isFinishing)
        assertFalse(UserManager.isLogin())
        assertNotEquals(loggedIn, UserManager.getUserInfo().user_id)
        assertEquals("未登录", mine.mBinding.tvLogin.text.toString())
    }

    @Test
    fun exportSendsTheEmailAndRefusesAnInvalidAddress() {
        val privacy = open(SettingPrivacyActivity::class.java, settings(mineTab("13800138203")).binding.flYinsi)
        val export = open(ExportUserinfoActivity::class.java, privacy.binding.flUserInfo)
        // The phone shown on the page has to match the one used to log in.
        AppLauncher.waitFor { export.binding.tvMobile.text.toString() == "13800138203" }
        assertEquals("13800138203", export.binding.tvMobile.text.toString())
        // Each send opens a new input dialog, fills it and confirms it.
        fun send(email: String) {
            tap(export.binding.tvExport)
            dialog(export).findViewById<EditText>(R.id.et_content).setText(email)
            tap(dialog(export).findViewById(R.id.tv_confirm))
        }
        send("")
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast())
        send("learner.mail.example")
        // The format error is awaited, not read at once, and the page has to stay open afterwards.
        AppLauncher.waitFor { ShadowToast.getTextOfLatestToast() == "邮箱格式不正确" }
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast())
        assertFalse(export.isFinishing)
        send("learner@mail.example")
        // Only a well-formed address closes the page and shows the success toast.
        AppLauncher.waitFor { export.isFinishing }
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast())
    }

    /** 做题设置 opens practice on its one preview question (id 924900). */
    @Test
    fun practiceSettingsShowsItsPreviewQuestion() {
        val practice = open(SkillPracticeActivity::class.java, settings(mineTab()).binding.flZuoti)
        val list = practice.findViewById<RecyclerView>(R.id.rv_skill_list)
        // Reads the first question's text as shown; a missing holder yields the string "null",
        // which fails the check.
        val question = { (list.findViewHolderForAdapterPosition(0) as SkillPracticeViewHolder?)?.tvQuestion?.text.toString() }
        AppLauncher.waitFor { question().contains("依次排队") }
        // The question text is the failure message, so a mismatch shows what was displayed.
        assertTrue(question(), question().contains("依次排队"))
    }

    @Test
    fun shareAsksTheBackendForTheLinkAndTellsThatWechatIsMissing() {
        // With WeChat absent, the share ends in a failure toast.
        tap(mineTab().mBinding.ivShare)
        AppLauncher.waitFor { ShadowToast.getTextOfLatestToast() == "没有安装微信，分享失败" }
        assertEquals("没有安装微信，分享失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun checkUpdateReportsTheLatestVersion() {
        // Option 4 checks for updates and reports through a toast.
        tap(option(mineTab(), 4))
        AppLauncher.waitFor { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutShowsTheVersion() {
        val about = open(AboutUsActivity::class.java, option(mineTab(), 3))
        assertEquals("V1.0.0", about.binding.tvVersion.text.toString())
    }
}

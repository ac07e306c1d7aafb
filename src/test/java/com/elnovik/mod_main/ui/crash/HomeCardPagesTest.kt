/*
 * Drives the home tab's subject-one cards of MainActivity under Robolectric. It checks which
 * activity each tap starts and which routes, with which int extras, the pages request. setUp
 * installs a navigation callback that records every route request in routed, so assertRouted can
 * check a route whether or not its target resolves. Robolectric does not launch started
 * activities, so opened builds them from their intents. VIP status comes from a one-click login
 * plus an order marked paid on StandInBackend, and clearUser wipes stored data so each test begins
 * as a guest.
 */
package com.elnovik.mod_main.ui.crash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.R
import com.elnovik.mod_main.ui.MainActivity
import com.elnovik.mod_main.ui.SplashActivity
import com.elnovik.mod_main.ui.skill.SkillSecretActivity
import com.elnovik.mod_main.ui.vip.VipHardQuestionActivity
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.widget.dialog.VipOpenDialogB
import com.therouter.router.Navigator
import com.therouter.router.defaultNavigationCallback
import com.therouter.router.interceptor.NavigationCallback
import kotlinx.coroutines.runBlocking
import nb.ParamSigner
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
import org.robolectric.shadows.ShadowLooper
import user.UserManager
import vip.VipApi
import java.util.concurrent.TimeUnit

/** The home tab's speed-course, secret-paper and hard-question cards (jobs 9, 10, 11) on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HomeCardPagesTest {
    /**
     * Runs once for the class before any setUp, so all tests share one backend.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLauncher.startBackend()
    }

    /**
     * A getter, not a stored value, so each read returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Every route request the pages make (path and extras), found or not. */
    private val routed = ArrayList<Pair<String, Bundle>>()

    @Before
    fun setUp() {
        // Gives every test the same ANDROID_ID before any page or login reads it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // onFound and onLost record the same pair, so a route whose target is not registered here
        // is still captured. navigator.url!! throws inside the callback if a navigation carries no
        // URL.
        defaultNavigationCallback(object : NavigationCallback() {
            override fun onFound(navigator: Navigator) { routed.add(navigator.url!! to navigator.extras) }
            override fun onLost(navigator: Navigator, requestCode: Int) { routed.add(navigator.url!! to navigator.extras) }
        })
    }

    /**
     * Without this, a login or VIP purchase made by one test would still be active in the next;
     * routed needs no clearing because JUnit creates a new instance for each test.
     */
    @After
    fun clearUser() = RepositoryManager.instance.clearAllData()

    /** One-click login as the app does it; [vip] buys the permanent VIP, paid by this test's own call. */
    private fun logIn(vip: Boolean) {
        // mobileLiveData turns true once the one-click login succeeds, and waitFor polls until it
        // does.
        val login = LoginViewModel().apply { oneClickLogin("onekey:13800138012") }.mobileLiveData
        AppLauncher.waitFor { login.value == true }
        if (vip) {
            // An alipay order with paytype 2 is settled directly on the backend; assertTrue fails
            // at once if markPaid does not recognise the goods_id.
            val order = runBlocking { VipApi.getInstance().alipay(ParamSigner.sign(hashMapOf("paytype" to 2))) }
            assertTrue(StandInBackend.markPaid(order.data!!.goods_id))
        }
    }

    /** Taps the subject-one card [id] on the home tab. */
    private fun tapCard(main: MainActivity, id: Int) {
        // Starts at tv_crash and climbs through its parents until one contains id, then clicks the
        // match inside that ancestor. For id == R.id.tv_crash the loop ends immediately; if no
        // ancestor holds the id, the cast throws at the first parent that is not a View.
        var card: View = main.findViewById(R.id.tv_crash)
        while (card.findViewById<View>(id) == null) card = card.parent as View
        card.findViewById<View>(id).performClick()
    }

    /**
     * Reading nextStartedActivity takes the intent off Robolectric's queue. Building from that
     * same intent passes its extras to the activity.
     */
    private fun <T : Activity> opened(type: Class<T>): T {
        var next: Intent? = null
        AppLauncher.waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(type.name, next!!.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /**
     * Waits for any request to path, then checks the last one, so a later request overrides
     * earlier ones. A missing key reads as -1 and fails, instead of matching a default 0.
     */
    private fun assertRouted(path: String, vararg extras: Pair<String, Int>) {
        AppLauncher.waitFor { routed.any { it.first == path } }
        val bundle = routed.last { it.first == path }.second
        extras.forEach { (key, value) -> assertEquals(key, value, bundle.getInt(key, -1)) }
    }

    @Test
    fun speedCourseOffersVipThenListsItsCategoriesAndOpensOne() {
        val main = AppLauncher.mainScreen()
        tapCard(main, R.id.tv_crash)
        val offer = opened(CrashVipActivity::class.java)
        offer.findViewById<View>(R.id.iv_confirm).performClick()
        // Before payment, confirming on the offer page shows the VIP purchase dialog instead of
        // routing.
        AppLauncher.waitFor { offer.supportFragmentManager.fragments.any { it is VipOpenDialogB } }
        assertTrue(offer.supportFragmentManager.fragments.any { it is VipOpenDialogB })
        // paid: the page reloads the profile and opens the categories of the chosen subject
        val order = runBlocking { VipApi.getInstance().alipay(ParamSigner.sign(hashMapOf("paytype" to 2))) }
        assertTrue(StandInBackend.markPaid(order.data!!.goods_id))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the button's 600 ms guard
        offer.findViewById<View>(R.id.iv_confirm).performClick()
        // Subject 1 is the subject of the home tab's subject-one cards.
        assertRouted("/basic_moduleCrashCategoryActivity", "subject" to 1)
        val page = opened(CrashCategoryActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        // Waits until the second row is bound; the exact count of 2 is asserted only after that.
        AppLauncher.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(first.findViewById<TextView>(R.id.tv_name).text.startsWith("速成第一课"))
        first.performClick()
        // Practising a speed-course category uses skillType 2, with cid taken from the tapped
        // first row.
        assertRouted("/basic_moduleSkillPracticeActivity", "subject" to 1, "skillType" to 2, "cid" to 1)
    }

    @Test
    fun secretPaperSendsANonVipUserToTheVipCentre() {
        val main = AppLauncher.mainScreen()
        logIn(vip = false)
        tapCard(main, R.id.layout_test)
        val page = opened(SkillSecretActivity::class.java)
        page.findViewById<View>(R.id.iv_confirm).performClick()
        // Without VIP, confirming leads to the VIP centre with VipResource 7. The page then stays
        // open, unlike the VIP case, where it finishes.
        assertRouted("/basic_moduleVipCenterActivity", "VipResource" to 7)
        assertTrue(!page.isFinishing)
    }

    @Test
    fun secretPaperAndHardQuestionsLetAVipUserPractise() {
        val main = AppLauncher.mainScreen()
        logIn(vip = true)
        tapCard(main, R.id.layout_test)
        val page = opened(SkillSecretActivity::class.java)
        page.findViewById<View>(R.id.iv_confirm).performClick()
        // the page reloads the profile and finds the paid VIP
        assertRouted("/basic_moduleSkillPracticeActivity", "subject" to 1, "skillType" to 6)
        assertTrue(page.isFinishing)
        assertTrue(UserManager.isVip())
        tapCard(main, R.id.layout_hard)
        // For a VIP user the hard-question card routes to the renewal page, not to the
        // hard-question page itself.
        assertRouted("/basic_moduleVipRenewalActivity", "VipResource" to 20)
        // The renewal page is only routed, never opened, so the hard-question page is built
        // directly with subject 4.
        val hard = Robolectric.buildActivity(VipHardQuestionActivity::class.java,
            Intent(app, VipHardQuestionActivity::class.java).putExtra("subject", 4)).setup().get()
        hard.findViewById<View>(R.id.iv_confirm).performClick()
        // Hard questions practise with skillType 7 and keep the subject from the intent.
        assertRouted("/basic_moduleSkillPracticeActivity", "subject" to 4, "skillType" to 7)
        assertTrue(hard.isFinishing)
    }

    @Test
    fun hardQuestionsSendANonVipUserToTheVipCentre() {
        val main = AppLauncher.mainScreen()
        logIn(vip = false)
        tapCard(main, R.id.layout_hard)
        assertRouted("/basic_moduleVipCenterActivity", "VipResource" to 20)
        // the hard-question page, as the renewal page's right 12 opens it
        routed.clear()
        val hard = Robolectric.buildActivity(VipHardQuestionActivity::class.java,
            Intent(app, VipHardQuestionActivity::class.java).putExtra("subject", 4)).setup().get()
        hard.findViewById<View>(R.id.iv_confirm).performClick()
        // Because routed was cleared, this match can only come from the hard-question page's own
        // request, not from the card's earlier one with the same path.
        assertRouted("/basic_moduleVipCenterActivity", "VipResource" to 20)
        assertTrue(!hard.isFinishing)
    }
}

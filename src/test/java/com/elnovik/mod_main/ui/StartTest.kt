/*
 * Follows the app from SplashActivity through its first-run agreement to MainActivity, using
 * AppLauncher's helpers against a backend started once per class. Before each test the same
 * ANDROID_ID is set, because the app reads one. Agreeing must store a guest user and show the home
 * tab's car type and subject-one count. Disagreeing must finish the splash with privacy not
 * accepted, and a hot start must finish without starting another page. The last two tests switch
 * the car type and the city from the home screen.
 */
package com.elnovik.mod_main.ui

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.R
import com.elnovik.mod_main.ui.location.LocationActivity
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
import user.UserManager

/** The start, from the launcher: agreement, guest account, main screen, home tab, car type and city. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLauncher.startBackend()
    }

    /**
     * A getter, so each use reads the running test's application rather than one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun deviceId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    /**
     * Defaults to the launcher intent the manifest declares; a test passes its own intent to start
     * with extras.
     */
    private fun splash(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    /**
     * The agreement buttons can sit in a dialog's window, so every window of the activity is
     * searched. firstNotNullOf throws if no window holds the id.
     */
    private fun tap(activity: SplashActivity, id: Int) =
        AppLauncher.windows(activity).firstNotNullOf { it.findViewById<View>(id) }.performClick()

    /** The subject-one card's "next question / total" once it reads [expected] (or what it reads after 5 s). */
    private fun assertFirstSubjectCount(main: MainActivity, expected: String) {
        var text: String? = null
        // The card's count loads asynchronously. text keeps the last value read, so a timeout
        // shows what the card displayed instead.
        AppLauncher.waitFor(5_000) {
            text = main.findViewById<TextView>(R.id.tv_question_count)?.text?.toString()
            text == expected
        }
        assertEquals(expected, text)
    }

    @Test
    fun firstRunAgreeCreatesAGuestAccountAndReachesTheHomeTab() {
        val main = AppLauncher.mainScreen()
        // A positive user_id together with a non-empty token shows that the guest account was
        // stored.
        assertTrue(UserManager.getUserInfo().user_id > 0 && UserManager.getUserInfo().token.isNotEmpty())
        assertEquals("小车", main.findViewById<TextView>(R.id.tv_switch).text.toString())
        assertFirstSubjectCount(main, "1/3")
    }

    @Test
    fun disagreeClosesTheApp() {
        val activity = splash()
        tap(activity, R.id.tv_disagree)
        assertTrue(activity.isFinishing)
        assertEquals(false, UserManager.info().isPrivacyAccepted)
    }

    @Test
    fun hotStartShowsOnlyTheAdAndFinishes() {
        val activity = splash(Intent(app, SplashActivity::class.java).putExtra("isHot", true))
        assertTrue(activity.isFinishing)
        // A hot start must not go on to another page, so no activity start may be recorded.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun switchingTheCarTypeChangesTheSubjectCounts() {
        val main = AppLauncher.mainScreen()
        assertFirstSubjectCount(main, "1/3")
        main.findViewById<View>(R.id.tv_switch).performClick()
        var list: RecyclerView? = null
        AppLauncher.waitFor {
            // the dialog's window (the main screen's own window comes first)
            list = AppLauncher.windows(main).drop(1).firstNotNullOfOrNull { it.findViewById(R.id.recycler_view) }
            // Row 3 must be bound before it can be clicked. Its type is expected to show 1/1 and
            // the label asserted below.
            list?.findViewHolderForAdapterPosition(3) != null
        }
        list!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertFirstSubjectCount(main, "1/1")
        assertEquals("摩托车", main.findViewById<TextView>(R.id.tv_switch).text.toString())
    }

    @Test
    fun pickingACityChangesTheHomeLabel() {
        val main = AppLauncher.mainScreen()
        main.findViewById<View>(R.id.tv_location).performClick()
        val picker = AppLauncher.started<LocationActivity>()
        AppLauncher.waitFor { picker.allCityAdapter.data.isNotEmpty() }
        // indexOfFirst gives -1 if the city is missing, and the !! on the next line then fails the
        // test.
        val position = picker.allCityAdapter.data.indexOfFirst { it.cityName == "成都" }
        picker.mBinding.allCityRv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Waits a fixed half second for the pick to reach the main screen before its label is
        // read.
        AppLauncher.waitFor(500) { false }
        assertEquals("成都", main.findViewById<TextView>(R.id.tv_location).text.toString())
    }
}

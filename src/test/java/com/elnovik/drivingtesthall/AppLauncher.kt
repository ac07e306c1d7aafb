package com.elnovik.drivingtesthall

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import com.elnovik.mod_main.ui.MainActivity
import com.elnovik.mod_main.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app under Robolectric: the stand-in backend on this machine, then the manifest's
 * launcher Activity (SplashActivity); agrees to the agreement dialog and follows the app to its
 * main screen, printing what each screen shows. Not a test: its name does not match Surefire's
 * default includes, so only `mvn -q test -Dtest=AppLauncher` runs it. Add
 * `-Drobolectric.graphicsMode=NATIVE -Dscreenshot=target/screen.png` for a PNG of the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("backend.url", System.getProperty("backend.url") ?: StandInBackend.start())
        }

        /** Runs the main looper until [done] holds or [millis] pass (the backend answers on other threads). */
        fun waitFor(millis: Long = 15_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + millis
            while (!done() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            ShadowLooper.idleMainLooper()
        }

        /** The next Activity the app started, checked to be a [T], created and shown. */
        inline fun <reified T : Activity> started(): T {
            var next: android.content.Intent? = null
            waitFor { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
            assertEquals(T::class.java.name, next!!.component!!.className)
            return Robolectric.buildActivity(T::class.java, next).setup().get()
        }

        /** From the launcher, agreeing to the first-run agreement, to the main screen. */
        fun mainScreen(): MainActivity {
            val app = RuntimeEnvironment.getApplication()
            val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            windows(splash).firstNotNullOf { it.findViewById<View>(com.elnovik.mod_main.R.id.tv_agree) }.performClick()
            return started()
        }

        /** The activity's window and the windows of its dialogs. */
        fun windows(activity: Activity): List<View> = listOf(activity.window.decorView) +
            ((activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
                .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView })

        fun printScreen(activity: Activity) {
            println("== ${activity.javaClass.simpleName}")
            windows(activity).forEach { printTexts(it) }
        }

        private fun printTexts(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotEmpty()) {
                val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else "-"
                println("${view.javaClass.simpleName} #$id: ${view.text}")
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // The device id the app reads (a device always has one; Robolectric has none)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        printScreen(splash)

        val agree = windows(splash).firstNotNullOfOrNull { it.findViewById<View>(com.elnovik.mod_main.R.id.tv_agree) }
        if (agree != null) {
            println("== tap: ${(agree as TextView).text}")
            agree.performClick()
        }
        var next: android.content.Intent? = null
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(Class.forName(next!!.component!!.className).asSubclass(Activity::class.java), next)
            .setup().get()
        waitFor(2_000) { false }
        printScreen(main)

        val png = System.getProperty("screenshot") ?: return
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(png).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: $png")
    }
}

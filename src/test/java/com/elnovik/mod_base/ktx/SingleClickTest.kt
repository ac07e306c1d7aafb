/*
 * Checks the View.click(delay) extension with a 600 ms delay. A second click at the same looper
 * time is dropped, and a click after 700 ms of looper time counts again.
 */
package com.elnovik.mod_base.ktx

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SingleClickTest {
    @Test
    fun secondClickWithinDelayIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        // The two performClick calls below happen without the clock moving, so their gap is 0 ms,
        // well under 600.
        view.click(600L) { clicks++ }

        view.performClick()
        view.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, clicks)

        // once the delay has passed, the next click goes through again
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        view.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, clicks)
    }
}

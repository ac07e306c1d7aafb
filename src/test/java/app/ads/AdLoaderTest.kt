/*
 * Calls AdLoader.showBannerAd in a Robolectric activity with gromore first and csj second, each
 * with its own code, where no ad is served. After the main looper drains, the callback must have
 * heard a single error naming csj-1, the last code tried, and no show or complete. The container
 * must hold no views.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import ads.AdCallback
import adtype.AdSlotType
import com.elnovik.mod_base.base.app.BaseApplication
import config.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash ad chain: with no ad from any network, each platform in sdk_sort is tried and the caller's fallback runs once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AdLoaderTest {
    @Test
    fun noAdFromEveryPlatformEndsInTheCallersFallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val heard = mutableListOf<String>()
        AdLoader.showBannerAd(activity, container, object : AdCallback {
            override fun onAdShow() { heard += "show" }
            override fun onAdComplete() { heard += "complete" }
            override fun onError(errorMessage: String) { heard += "error: $errorMessage" }
        }, arrayListOf(AdSlotType.gromore(), AdSlotType.csj()), AdConfig("gromore-1", "csj-1", null, null, null), false, false, "")
        // Runs the queued main-looper work so the whole chain finishes before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the last platform's error reaches the callback; the earlier gromore failure
        // produces no callback.
        assertEquals(listOf("error: no ad for code csj-1"), heard)
        assertEquals(0, container.childCount)
    }
}

/*
 * Starts WebActivity with url and title extras, then checks that it stays open, passes the url to
 * its WebView and shows the title in its title view.
 */
package com.elnovik.mod_base.web

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun opensThePageAndTitleFromItsExtras() {
        val url = "https://api.examhub.example/?s=V1.Agreement.User"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", "用户协议")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

        assertFalse(activity.isFinishing)
        // The shadow records the url of the last loadUrl call, so this proves the extra reached
        // the WebView unchanged.
        assertEquals(url, shadowOf(activity.viewBinding.webView).lastLoadedUrl)
        assertEquals("用户协议", activity.titleView?.text.toString())
    }
}

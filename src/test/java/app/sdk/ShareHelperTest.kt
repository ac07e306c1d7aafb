/*
 * Calls ShareHelper.shareWebLink for WeChat inside a Robolectric activity, where WeChat is not
 * installed, and records every listener callback. After the main looper drains, the listener must
 * have heard start and then error, never result or cancel. The latest toast must carry the
 * not-installed text.
 */
package app.sdk

import android.app.Activity
import android.os.Looper
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sharing a link to WeChat when WeChat is not installed: the user is told so and the caller hears of the error. */
@RunWith(RobolectricTestRunner::class)
class ShareHelperTest {
    @Test
    fun shareWithoutWechatTellsTheUser() {
        val heard = mutableListOf<String>()
        ShareHelper.shareWebLink(Robolectric.buildActivity(Activity::class.java).setup().get(),
            "https://api.examhub.example/invite", "title", "description", SHARE_MEDIA.WEIXIN, object : ShareListener {
                override fun onStart() { heard += "start" }
                override fun onResult() { heard += "result" }
                override fun onError() { heard += "error" }
                override fun onCancel() { heard += "cancel" }
            })
        // Runs the queued main-looper work so the callbacks and the toast have happened before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start", "error"), heard)
        assertEquals("没有安装微信，分享失败", ShadowToast.getTextOfLatestToast())
    }
}

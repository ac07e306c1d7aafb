/*
 * Routes pages through AppRouter and checks the intents that come out. A caller's path string
 * opens AboutUsActivity, and from there the user agreement link opens WebActivity with the
 * agreement URL injected. A constant route opens WebActivity carrying both its URL and its title.
 */
package router

import android.app.Activity
import com.elnovik.mod_base.web.WebActivity
import com.elnovik.mod_main.ui.user.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Pages are reached by the paths their callers write, and the extras the caller sends are injected. */
@RunWith(RobolectricTestRunner::class)
class AppRouterTest {
    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next page started
     * after the previous read.
     */
    private fun nextStarted(): android.content.Intent =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun callerPathOpensThePageWithItsExtrasInjected() {
        AppRouter.build("/basic_moduleAboutUsActivity").navigation()
        // Idling lets any navigation work posted to the main thread run before the started intent
        // is read.
        ShadowLooper.idleMainLooper()
        val about = nextStarted()
        assertEquals(AboutUsActivity::class.java.name, about.component?.className)

        val aboutPage = Robolectric.buildActivity(AboutUsActivity::class.java, about).setup().get()
        aboutPage.binding.flUserAgreement.performClick()
        ShadowLooper.idleMainLooper()
        val web = nextStarted()
        assertEquals(WebActivity::class.java.name, web.component?.className)

        val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        assertEquals("https://api.appservice.example/?s=V1.Agreement.User", page.url)
    }

    @Test
    fun constantPathCarriesItsPageUrl() {
        AppRouter.buildRequest(AppRouter.VIP_AGREEMENT).navigation()
        ShadowLooper.idleMainLooper()
        // title is read through Activity.getTitle, while url needs the cast back to WebActivity.
        val page = Robolectric.buildActivity(WebActivity::class.java, nextStarted()).setup().get() as Activity
        assertEquals("https://api.app.example/?s=V1.Agreement.Vip", (page as WebActivity).url)
        assertEquals("会员服务协议", page.title)
    }
}

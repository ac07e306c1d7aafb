/*
 * Checks that a pay response delivered to WXPayEntryActivity through the WeChat SDK's message
 * channel becomes exactly one EventBus event: WechatPayEvent for ERR_OK and WechatPayFailedEvent
 * for a cancel code. The test object registers itself on the default EventBus around each test and
 * collects what its two subscribers hear. weChatAnswers sends the response, builds the page from
 * the intent that the send started, and returns the single event heard.
 */
package com.elnovik.drivingtesthall.wxapi

import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import event.BaseEvent
import event.WechatPayEvent
import event.WechatPayFailedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WeChat Pay: the result WeChat sends back reaches the pay pages as WechatPayEvent / WechatPayFailedEvent. */
@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    /**
     * Filled by the two subscribers on the posting thread. weChatAnswers clears it first, so the
     * two answers in one test are judged separately.
     */
    private val events = mutableListOf<BaseEvent>()

    @Subscribe fun onPaid(event: WechatPayEvent) { events += event }
    @Subscribe fun onNotPaid(event: WechatPayFailedEvent) { events += event }

    /**
     * Registration comes before the page is built, because the page posts its event while it
     * handles the intent. Unregistering keeps this instance from hearing later tests.
     */
    @Before fun register() = EventBus.getDefault().register(this)
    @After fun unregister() = EventBus.getDefault().unregister(this)

    /** Sends a pay response the way WeChat does, then lets the entry page handle it. */
    private fun weChatAnswers(errCode: Int): BaseEvent {
        events.clear()
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle()
        PayResp().apply { this.errCode = errCode }.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "${app.packageName}.wxapi.WXPayEntryActivity"
            content = "weixin://sendresp?appid=wx"
            this.bundle = bundle
        })
        // Under Robolectric, the activity start from MMessageActV2.send is only recorded, so the
        // page is built here from that intent. It must finish itself after handling the response.
        val page = Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(page.isFinishing)
        assertEquals(1, events.size)
        return events[0]
    }

    @Test
    fun payResultReachesThePayPages() {
        // One call per outcome: the success code and a user-cancel code must map to different
        // event classes.
        assertEquals(WechatPayEvent::class, weChatAnswers(BaseResp.ErrCode.ERR_OK)::class)
        assertEquals(WechatPayFailedEvent::class, weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)::class)
    }
}

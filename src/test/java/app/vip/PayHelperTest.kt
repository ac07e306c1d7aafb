/*
 * Subscribes the test itself on the default EventBus for both Alipay result events. It then runs
 * PayHelper.payAsync with an order string and waits for exactly one event. With no queued answer
 * the payment is cancelled, a queued 4000 fails, and a queued 9000 posts AlipayEvent. The failing
 * cases also check the toast text.
 */
package app.vip

import android.app.Activity
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.elnovik.mod_base.base.app.BaseApplication
import event.AlipayEvent
import event.AlipayFailedEvent
import event.BaseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Alipay: the pay result reaches the pay pages as AlipayEvent only when paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PayHelperTest {
    /**
     * Filled by the two subscriber methods. pay() clears it first, so each call sees only its own
     * event.
     */
    private val events = mutableListOf<BaseEvent>()

    @Subscribe fun onPaid(event: AlipayEvent) { events += event }
    @Subscribe fun onNotPaid(event: AlipayFailedEvent) { events += event }

    /**
     * Registered before and unregistered after each test, so this instance receives events only
     * while its test runs.
     */
    @Before fun register() = EventBus.getDefault().register(this)
    @After fun unregister() = EventBus.getDefault().unregister(this)

    private fun pay(): BaseEvent {
        events.clear()
        PayHelper.payAsync(Robolectric.buildActivity(Activity::class.java).setup().get(), "app_id=1&biz_content=order")
        // Polls for up to five seconds, idling the main looper each round, since the event may
        // arrive after payAsync returns.
        val until = System.currentTimeMillis() + 5000
        while (events.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Exactly one event: a second event from the same payment fails the test.
        assertEquals(1, events.size)
        return events[0]
    }

    @Test
    fun cancelledOrFailedPaymentIsNotPaid() {
        assertEquals(AlipayFailedEvent::class, pay()::class)
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast())
        // Queues the status the next payment returns. 4000 gives a failure toast, unlike the
        // default cancel above.
        PayTask.answerNext("4000")
        assertEquals(AlipayFailedEvent::class, pay()::class)
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun paidPaymentPostsAlipayEvent() {
        // 9000 is the status this test expects to yield AlipayEvent.
        PayTask.answerNext("9000")
        assertEquals(AlipayEvent::class, pay()::class)
    }
}

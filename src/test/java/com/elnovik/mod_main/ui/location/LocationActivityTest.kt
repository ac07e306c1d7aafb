/*
 * Opens LocationActivity through AppRouter from a bare Activity and builds it from the intent that
 * navigation started. It then waits until the all-city list has loaded from the backend, whose URL
 * goes into the backend.url system property before any test. The test instance can subscribe to
 * CityChangeEvent on the default EventBus to count posts, and is unregistered after each test.
 * Search runs by setting text in searchEt and idling the main looper.
 */
package com.elnovik.mod_main.ui.location

import android.app.Activity
import android.view.View
import backend.StandInBackend
import com.elnovik.drivingtesthall.AppLauncher
import event.CityChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import router.AppRouter
import user.UserManager

/** The city picker, opened through its route, against the stand-in backend's city list. */
@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Set once before any picker is built, so the city list request goes to this backend.
            System.setProperty("backend.url", StandInBackend.start())
        }
    }

    /**
     * Filled by onCityChange only while the instance is registered, which happens only in the
     * picking test.
     */
    private val events = ArrayList<CityChangeEvent>()

    @Subscribe
    fun onCityChange(event: CityChangeEvent) {
        events.add(event)
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    /**
     * Caps every wait in this class at 10 seconds.
     */
    private fun waitFor(done: () -> Boolean) = AppLauncher.waitFor(10_000, done)

    private fun openPicker(): LocationActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The router records the start on home's shadow; the picker is then built from that
        // recorded intent.
        AppRouter.build("/mainLocationActivity").navigation(home)
        val picker = Robolectric.buildActivity(LocationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { picker.allCityAdapter.data.isNotEmpty() }
        return picker
    }

    @Test
    fun pickingACityStoresItPostsTheEventAndCloses() {
        EventBus.getDefault().register(this)
        val picker = openPicker()
        assertEquals(4, picker.hotCityAdapter.data.size)

        // If the city is absent, indexOfFirst gives -1, the view holder lookup returns null and !!
        // throws.
        val position = picker.allCityAdapter.data.indexOfFirst { it.cityName == "成都" }
        picker.mBinding.allCityRv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Lets the work posted by the click run before checking the stored city, the event, the
        // toast and finishing.
        ShadowLooper.idleMainLooper()

        val city = UserManager.getCityManager().nowCity
        assertEquals("成都" to "028", city.name to city.citycode)
        assertEquals(1, events.size)
        assertEquals("已切换到成都题库", ShadowToast.getTextOfLatestToast())
        assertTrue(picker.isFinishing)
    }

    @Test
    fun searchMatchesPinyinInitialAndShowsEmptyStateWithoutMatch() {
        val picker = openPicker()
        picker.mBinding.searchEt.setText("C")
        ShadowLooper.idleMainLooper()
        // A single initial letter matches both cities, in this order.
        assertEquals(listOf("成都", "重庆"), picker.searchAdapter.data.map { it.name })

        picker.mBinding.searchEt.setText("拉萨")
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, picker.mBinding.emptyLayoutView.visibility)
        assertEquals(View.GONE, picker.mBinding.searchRv.visibility)

        // clearing the search brings the city list back without the empty state over it
        picker.mBinding.searchEt.setText("")
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, picker.mBinding.emptyLayoutView.visibility)
        assertEquals(View.VISIBLE, picker.mBinding.allCityRv.visibility)
    }
}

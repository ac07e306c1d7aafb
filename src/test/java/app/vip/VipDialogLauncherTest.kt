package app.vip

import android.app.Activity
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import com.alipay.sdk.app.PayTask
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.widget.dialog.VipOpenDialogB
import kotlinx.coroutines.runBlocking
import nb.ParamSigner
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import user.UserManager
import vip.VipApi

/** Job 28 in place: the VIP dialog a screen opens, paid through the Alipay stand-in, counted paid only by the order query. */
@RunWith(RobolectricTestRunner::class)
class VipDialogLauncherTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            System.setProperty("backend.url", StandInBackend.start())
        }
    }

    private var host: ActivityController<FragmentActivity>? = null

    /**
     * Robolectric never destroys the pages earlier test classes opened, so they stay subscribed to the
     * process-wide EventBus: they would answer this test's login and pay events (a VIP page queries its own
     * empty order and toasts over the dialog's answer). Those pages leave the bus before the test.
     */
    @Before fun dropEarlierTestsSubscribers() {
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>
        subscribers.keys.filter { it is Activity || it is Fragment }.forEach { bus.unregister(it) }
    }

    /**
     * The stored user outlives the test's Application; the next test starts signed out. The host goes
     * first, so its dialog's calls still under way cannot store this test's user into the next test.
     */
    @After fun signOut() {
        host?.destroy()
        // answers already on their way land now, not in the next test
        val settle = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < settle) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        RepositoryManager.instance.clearAllData()
    }

    private fun waitFor(condition: () -> Boolean) {
        AppLauncher.waitFor(45_000, condition)
        assertTrue(condition())
    }

    /** A guest account, the prices as a screen loads them, and the dialog opened from a host activity. */
    private fun openDialog(): VipOpenDialogB {
        // a real device has an ANDROID_ID; Robolectric's is unset
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        LoginViewModel().createAccount()
        waitFor { UserManager.token().isNotEmpty() }
        val vipInfo = runBlocking { VipApi.create().getVipPrice(ParamSigner.sign(HashMap())) }.data
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { host = it }.get()
        VipDialogLauncher.showVipDialog(activity = host, source = 1, vipInfo = vipInfo)
        waitFor { host.supportFragmentManager.fragments.isNotEmpty() }
        val dialog = host.supportFragmentManager.fragments.single() as VipOpenDialogB
        // the pay methods arrive after the dialog shows and preselect WeChat: choose only once they are shown
        waitFor { dialog.viewModel?.payItemsLive?.value != null }
        return dialog
    }

    private fun payWithAlipay(dialog: VipOpenDialogB) {
        dialog.mBinding.flZfbPay.performClick()
        dialog.mBinding.flConfirm.performClick()
    }

    @Test
    fun showsPricesAndCancelledAlipayLeavesUserNonVip() {
        val dialog = openDialog()
        assertEquals("9.9", dialog.mBinding.tvNormalPrice.text.toString())
        assertEquals("68", dialog.mBinding.tvForeverPrice.text.toString())
        assertEquals("39", dialog.mBinding.tvHighPrice.text.toString())

        payWithAlipay(dialog)
        waitFor { ShadowToast.getTextOfLatestToast() == "支付取消" }
        assertTrue(dialog.goodsId.isNotEmpty())
        assertFalse(UserManager.isVip())
        assertTrue(dialog.isAdded)
    }

    @Test
    fun alipaySuccessWithoutPaidOrderIsNotCounted() {
        val dialog = openDialog()
        PayTask.answerNext("9000")
        payWithAlipay(dialog)
        waitFor { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertFalse(UserManager.isVip())
    }

    @Test
    fun paidOrderMakesUserVipThroughReloadedProfile() {
        val dialog = openDialog()
        PayTask.answerNext("9000")
        dialog.viewModel!!.alipayLiveData.observeForever { StandInBackend.markPaid(it.goods_id) }

        payWithAlipay(dialog)
        waitFor { !dialog.isAdded }
        assertTrue(UserManager.isPermanentVip())
    }
}

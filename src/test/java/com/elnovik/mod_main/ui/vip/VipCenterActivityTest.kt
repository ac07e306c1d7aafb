package com.elnovik.mod_main.ui.vip

import android.provider.Settings
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import com.alipay.sdk.app.PayTask
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.R
import com.elnovik.mod_main.ui.MineFragment
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.widget.dialog.YouHuiDialogB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import user.UserManager

/** Job 28: the VIP page reached from the Mine tab's VIP card, paid through the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class VipCenterActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppLauncher.startBackend()
    }

    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /** Pages left alive would stay on the EventBus and answer the next test's pay events. */
    @After fun closeAndSignOut() {
        opened.forEach { it.pause().stop().destroy() }
        RepositoryManager.instance.clearAllData()
    }

    /** A logged-in user taps the Mine tab's VIP card; the page opens with the intent the card sends. */
    private fun openFromMine(): VipCenterActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val login = LoginViewModel().apply { createAccount() }
        AppLauncher.waitFor { UserManager.token().isNotEmpty() }
        login.oneClickLogin("onekey:13800138456")
        AppLauncher.waitFor { UserManager.isLogin() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { opened += it }.setup().get()
        val mine = MineFragment().newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        mine.mBinding.layoutVip.performClick()
        AppLauncher.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(VipCenterActivity::class.java, intent).also { opened += it }.setup().get()
        AppLauncher.waitFor { page.payType != -1 && page.binding.payWayWxIcon.isSelected }
        return page
    }

    private fun dialog(page: VipCenterActivity, type: Class<*>) =
        page.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }

    @Test
    fun listsProductsAndPreselectsPermanent() {
        val page = openFromMine()
        assertEquals(13, page.vipResource)
        assertEquals("9.9", page.binding.priceNormal.text.toString())
        assertEquals("39", page.binding.priceHigh.text.toString())
        assertEquals("68", page.binding.priceForever.text.toString())
        assertTrue(page.binding.clVipForever.isSelected)
        assertEquals(2, page.payType)
        assertEquals("永久会员限时特惠，立减30元", page.binding.discountMoney.text.toString())
        // the offer's end is seconds since 1970; the countdown shows what is left of it (at most 72 h)
        AppLauncher.waitFor { page.binding.discountTime.text.isNotEmpty() }
        assertTrue(page.binding.discountTime.text.matches(Regex("[0-7]\\d:[0-5]\\d:[0-5]\\d")))
    }

    @Test
    fun payingLeavesUserNonVipUntilOrderIsPaid() {
        val page = openFromMine()
        // WeChat is preselected and not installed here
        page.binding.confirmButton.performClick()
        AppLauncher.waitFor { ShadowToast.getTextOfLatestToast() == "您没有安装微信，请先安装！" }
        assertEquals("您没有安装微信，请先安装！", ShadowToast.getTextOfLatestToast())

        // Alipay answers cancelled; the page asks whether the payment went through
        page.binding.flZfbPay.performClick()
        page.binding.confirmButton.performClick()
        AppLauncher.waitFor { ShadowToast.getTextOfLatestToast() == "支付取消" && dialog(page, CommonDialog::class.java) != null }
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isVip())
        val confirm = dialog(page, CommonDialog::class.java) as CommonDialog
        val paid = ArrayList<android.view.View>()
        confirm.dialog!!.window!!.decorView.findViewsWithText(paid, "我已付款", android.view.View.FIND_VIEWS_WITH_TEXT)
        paid.first { (it as TextView).text.toString() == "我已付款" }.performClick()
        AppLauncher.waitFor { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isVip())
        assertFalse(page.isFinishing)

        // the next order is paid on the backend by the test itself; the order query then makes the user VIP
        page.viewModel.alipayLiveData.observeForever { StandInBackend.markPaid(it.goods_id) }
        PayTask.answerNext("9000")
        page.binding.confirmButton.performClick()
        AppLauncher.waitFor { page.isFinishing }
        assertTrue(page.isFinishing)
        assertTrue(UserManager.isPermanentVip())
    }

    @Test
    fun leavingOffersTheDiscountDialog() {
        val page = openFromMine()
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        AppLauncher.waitFor { dialog(page, YouHuiDialogB::class.java) != null }
        val offer = dialog(page, YouHuiDialogB::class.java) as YouHuiDialogB
        assertFalse(page.isFinishing)
        offer.dialog!!.findViewById<TextView>(R.id.tv_cancel).performClick()
        AppLauncher.waitFor { page.isFinishing }
        assertTrue(page.isFinishing)
    }
}

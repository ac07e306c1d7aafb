package com.elnovik.mod_main.ui.vip

import android.provider.Settings
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import com.alipay.sdk.app.PayTask
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_base.web.WebActivity
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.R
import com.elnovik.mod_main.ui.MineFragment
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.widget.dialog.QuestionBankDownloadChoiceDialog
import com.elnovik.mod_main.widget.dialog.YouHuiDialogB
import com.elnovik.mod_base.service.DownloadService
import android.provider.MediaStore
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

/**
 * Jobs 28-30: the VIP page reached from the Mine tab's VIP card, paid through the stand-ins; the renewal page
 * it hands a VIP on to, and the question-bank download from there.
 */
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
        // a number of its own per test: the backend keeps accounts (and what they bought) across tests
        login.oneClickLogin("onekey:139" + (10000000..99999999).random())
        AppLauncher.waitFor { UserManager.isLogin() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { opened += it }.setup().get()
        val mine = MineFragment().newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        mine.mBinding.layoutVip.performClick()
        AppLauncher.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(VipCenterActivity::class.java, intent).also { opened += it }.setup().get()
        AppLauncher.waitFor { page.payType != -1 && page.viewModel.payItemsLive.value != null && page.binding.payWayWxIcon.isSelected }
        return page
    }

    private fun dialog(page: FragmentActivity, type: Class<*>) =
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
        // the offer's end is seconds since 1970; the countdown shows what is left of it (at most 72 h,
        // as mm:ss in its last hour)
        AppLauncher.waitFor { page.binding.discountTime.text.isNotEmpty() }
        assertTrue(page.binding.discountTime.text.matches(Regex("([0-7]\\d:)?[0-5]\\d:[0-5]\\d")))
        // the agreement link names its page only; its route carries the agreement's address
        page.binding.tvVipProtocol1.performClick()
        assertEquals("https://api.app.example/?s=V1.Agreement.Vip", AppLauncher.started<WebActivity>().url)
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

    /** An order the test pays on the backend: the next confirm re-reads the profile, finds VIP and opens renewal. */
    private fun payAndReachRenewal(): VipRenewalActivity {
        val page = openFromMine()
        page.binding.flZfbPay.performClick()
        page.binding.confirmButton.performClick()
        AppLauncher.waitFor { page.goodsId.isNotEmpty() && ShadowToast.getTextOfLatestToast() == "支付取消" }
        assertTrue(StandInBackend.markPaid(page.goodsId))
        page.binding.confirmButton.performClick()
        AppLauncher.waitFor { page.isFinishing }
        assertEquals("您已开通永久会员，页面已刷新", ShadowToast.getTextOfLatestToast())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(VipRenewalActivity::class.java, intent).also { opened += it }.setup().get()
    }

    @Test
    fun paidUserSeesRenewalWithExpiryAndRights() {
        val renewal = payAndReachRenewal()
        assertTrue(UserManager.isPermanentVip())
        assertEquals("有效期：永久有效", renewal.binding.tvExpireTime.text.toString())
        assertEquals(android.view.View.GONE, renewal.binding.clRenewal.visibility)
        val rights = renewal.binding.rvVipRight.adapter as com.elnovik.mod_main.adapter.VipRightAdapter
        assertEquals(13, rights.itemCount)
        // a permanent VIP has everything but the subject-2/3 videos and the course
        assertEquals(listOf(11, 4, 5), rights.data.filter { !it.isLock }.map { it.type })
    }

    @Test
    fun questionBankDialogFetchesLinkAndServiceStoresFile() {
        val renewal = payAndReachRenewal()
        val rights = renewal.binding.rvVipRight.adapter as com.elnovik.mod_main.adapter.VipRightAdapter
        rights.onVipRightSelected!!.invoke(rights.data.indexOfFirst { it.type == 13 })
        AppLauncher.waitFor { dialog(renewal, QuestionBankDownloadChoiceDialog::class.java) != null }
        val choice = dialog(renewal, QuestionBankDownloadChoiceDialog::class.java) as QuestionBankDownloadChoiceDialog
        choice.dialog!!.findViewById<TextView>(R.id.tv_kemu_4).performClick()
        choice.dialog!!.findViewById<TextView>(R.id.tv_confirm).performClick()
        val app = RuntimeEnvironment.getApplication()
        AppLauncher.waitFor { shadowOf(app).peekNextStartedService() != null }
        val start = shadowOf(app).nextStartedService
        assertEquals("小车科目4.pdf", start.getStringExtra("fileName"))

        // the service writes through MediaStore into Downloads (API 29+)
        val stored = java.io.ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(android.net.Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), stored)
        Robolectric.buildService(DownloadService::class.java, start).create().startCommand(0, 1)
        AppLauncher.waitFor { ShadowToast.getTextOfLatestToast() == "文件已下载完成" }
        val text = stored.toString("UTF-8")
        assertTrue(text.startsWith("%PDF"))
        assertTrue(text.contains("科目4"))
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

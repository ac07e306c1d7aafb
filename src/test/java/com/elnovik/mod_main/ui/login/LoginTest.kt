/*
 * Each test begins from a guest account created with a fixed ANDROID_ID, with MineFragment hosted
 * in a bare FragmentActivity. It then drives the SMS, one-click, WeChat and profile pages through
 * their views. System properties steer sign-in: wechat.user supplies the WeChat account (without
 * it WeChat sign-in fails), and onekey.phone lets the quick login finish without the SMS page. SMS
 * codes are read back from StandInBackend.smsCode. clear drops stored data and both properties
 * after each test.
 */
package com.elnovik.mod_main.ui.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.databinding.DialogModifyNicknameBinding
import com.elnovik.mod_main.databinding.DialogUnbindWxBinding
import com.elnovik.mod_main.databinding.FragmentMineLayoutBinding
import com.elnovik.mod_main.service.VerificationCodeService
import com.elnovik.mod_main.ui.MineFragment
import com.elnovik.mod_main.ui.user.UserinfoActivity
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.widget.dialog.ModifyNicknameDialog
import com.elnovik.mod_main.widget.dialog.UnBindDialog
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import router.AppRouter
import java.util.concurrent.TimeUnit
import user.UserManager

/** Login by SMS code (the one-click fallback), WeChat sign-in and the profile (jobs 25-27, 40) on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppLauncher.startBackend()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Clearing both properties keeps one test's sign-in outcome from reaching the next.
     */
    @After fun clear() {
        RepositoryManager.instance.clearAllData()
        System.clearProperty("onekey.phone")
        System.clearProperty("wechat.user")
    }

    /** A guest account as the app creates it at start, and the Mine tab. */
    private fun mineAsGuest(): FragmentMineLayoutBinding {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // accountCreated turns true once the guest account exists; the fragment is built only
        // after that.
        val created = LoginViewModel().apply { createAccount() }.accountCreated
        AppLauncher.waitFor { created.value == true }
        val fragment = MineFragment().newInstance()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.mBinding
    }

    /**
     * Null while no toast has been shown yet.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun oneClickWithoutNumberFallsBackToSmsLogin() {
        val mine = mineAsGuest()
        // the system binds the countdown service the page asks for
        val service = Robolectric.buildService(VerificationCodeService::class.java).create().get()
        // Robolectric performs no real binding, so the page's bindService for this intent is given
        // this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, VerificationCodeService::class.java),
            ComponentName(app, VerificationCodeService::class.java), service.onBind(null))
        mine.tvQuickLogin.performClick()
        val page = AppLauncher.started<VerifyCodeLoginActivity>()
        val b = page.binding
        // Seven digits are rejected with a toast, and no code is requested.
        b.inputMobile.setText("1380013")
        b.tvSend.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("请输入正确的手机号", toast())
        b.inputMobile.setText("13800138555")
        // Advances the clock 700 ms before tapping tvSend again, so the second tap is not
        // swallowed as a repeat.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        b.tvSend.performClick()
        AppLauncher.waitFor { b.tvSend.text.toString().endsWith("秒后重新获取") }
        // Either 59 or 60 passes, since the first countdown tick may already have run.
        assertTrue(b.tvSend.text.toString(), b.tvSend.text.matches(Regex("(59|60)秒后重新获取")))
        val code = StandInBackend.smsCode("13800138555")!!
        b.ivCheck.performClick()
        // Always picks a wrong code: 222222 if the real code is 111111, otherwise 111111.
        b.inputVerify.setText(if (code == "111111") "222222" else "111111")
        b.tvLogin.performClick()
        AppLauncher.waitFor { toast() == "验证码错误" }
        assertEquals("验证码错误", toast())
        // The correct code is entered now, and login is tapped only after the field check below.
        b.inputVerify.setText(code)
        // emptying either field turns the login button off again
        b.inputMobile.setText("")
        assertFalse(b.tvLogin.isSelected)
        b.inputMobile.setText("13800138555")
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        b.tvLogin.performClick()
        AppLauncher.waitFor { page.isFinishing }
        assertTrue(UserManager.isLogin())
        // The list must hold exactly this one number after login.
        assertEquals(listOf("13800138555"), UserManager.getMobileList())
        AppLauncher.waitFor { mine.mineMobileTextView.text.toString() == "13800138555" }
        assertEquals("驾考学员", mine.tvLogin.text.toString())
    }

    @Test
    fun wechatFromOneClickPage() {
        val mine = mineAsGuest()
        // the carrier page's WeChat option, with its privacy box ticked
        fun tapWechat() {
            mine.tvQuickLogin.performClick()
            // The privacy box must be ticked before the WeChat option is tapped.
            PhoneNumberAuthHelper.tickPrivacyCheckBox()
            // single() fails unless exactly one carrier page view exists.
            PhoneNumberAuthHelper.pageViews().single().findViewById<View>(com.elnovik.mod_main.R.id.tv_wechat).performClick()
        }
        // no WeChat on this device: sign-in fails and the user stays a guest
        tapWechat()
        // Waits the full second with no exit condition, giving a failed sign-in time to act before
        // asserting that nothing changed.
        AppLauncher.waitFor(1_000) { false }
        assertFalse(UserManager.isLogin())
        // Fields are split by '|': the first becomes wx_openid, as asserted below; the second is
        // the WeChat display name.
        System.setProperty("wechat.user", "wx-openid-2|微信用户|https://img.example/a.png")
        tapWechat()
        AppLauncher.waitFor { UserManager.isLogin() }
        AppLauncher.waitFor { mine.tvLogin.text.toString() != "未登录" }
        assertEquals("wx-openid-2", UserManager.getUserInfo().wx_openid)
        assertEquals("驾考学员", mine.tvLogin.text.toString())
    }

    @Test
    fun profileNicknameWechatAndUnbindPhone() {
        val mine = mineAsGuest()
        // With this number set, the quick-login tap completes login directly.
        System.setProperty("onekey.phone", "13800138666")
        mine.tvQuickLogin.performClick()
        AppLauncher.waitFor { UserManager.isLogin() }
        // the settings title tapped more than 20 times opens this path
        AppRouter.buildRequest("/basic_moduleUserinfoActivity").navigation()
        val page = AppLauncher.started<UserinfoActivity>()
        val b = page.binding
        // single() throws when the page holds zero or several fragments of the type.
        fun <T> dialog(type: Class<T>) = page.supportFragmentManager.fragments.filterIsInstance(type).single()

        b.flNickname.performClick()
        AppLauncher.waitFor { page.supportFragmentManager.fragments.isNotEmpty() }
        val nick = DialogModifyNicknameBinding.bind((dialog(ModifyNicknameDialog::class.java)).requireView())
        nick.etNickname.setText("新昵称")
        nick.tvConfirm.performClick()
        AppLauncher.waitFor { b.tvNickname.text.toString() == "新昵称" }
        assertEquals("新昵称", b.tvNickname.text.toString())

        // no WeChat on this device: sign-in fails and nothing is bound
        b.flWxBind.performClick()
        AppLauncher.waitFor(1_000) { false }
        assertEquals("未绑定", b.tvWxCode.text.toString())
        System.setProperty("wechat.user", "wx-openid-1|微信用户|https://img.example/a.png")
        // Lets 700 ms pass before tapping the same row again after the failed attempt.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        b.flWxBind.performClick()
        AppLauncher.waitFor { b.tvWxCode.text.toString() == "微信用户" }
        assertEquals("微信用户", b.tvWxCode.text.toString())

        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        b.flPhone.performClick()
        AppLauncher.waitFor { page.supportFragmentManager.fragments.any { it is UnBindDialog } }
        val unbind = DialogUnbindWxBinding.bind(dialog(UnBindDialog::class.java).requireView())
        unbind.tvCode.performClick()
        // Waits until the backend has issued a code for this number, then types that code.
        AppLauncher.waitFor { StandInBackend.smsCode("13800138666") != null }
        unbind.passwordInput.setText(StandInBackend.smsCode("13800138666"))
        unbind.tvPositive.performClick()
        AppLauncher.waitFor { b.tvPhone.text.toString() == "未绑定" }
        assertEquals("未绑定", b.tvPhone.text.toString())
        // After unbinding, the stored mobile is an empty string, not null.
        assertEquals("", UserManager.getUserInfo().mobile)
    }
}

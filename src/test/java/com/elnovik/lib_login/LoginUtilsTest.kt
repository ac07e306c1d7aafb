/*
 * Drives LoginUtils.initPhoneAuth with recording callbacks, where the system property onekey.phone
 * decides the outcome. With the property set, the token callback hears "onekey:" followed by that
 * number. With it cleared, only onTokenFailed fires. Each call records the callback names, in
 * order, into a fresh list.
 */
package com.elnovik.lib_login

import android.app.Activity
import android.os.Looper
import app.auth.LoginOptionListener
import app.auth.TokenCallback
import com.elnovik.mod_base.base.app.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** One-click login: the carrier's token for this phone's number, or a failure (the caller then offers SMS login). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LoginUtilsTest {
    /**
     * Runs even when an assertion fails, so the property cannot leak into later tests in the same
     * JVM.
     */
    @After fun clearPhone() { System.clearProperty("onekey.phone") }

    private fun oneClickLogin(): List<String> {
        val heard = mutableListOf<String>()
        LoginUtils().initPhoneAuth(Robolectric.buildActivity(Activity::class.java).setup().get(), object : TokenCallback {
            override fun onTokenSuccess(openId: String) { heard += "token $openId" }
            override fun onTokenFailed(message: String) { heard += "failed" }
            override fun onCancel() { heard += "cancel" }
            override fun onComplete() { heard += "complete" }
        }, object : LoginOptionListener {
            override fun onOptionSelected(option: Int) { heard += "option $option" }
        })
        // Runs whatever initPhoneAuth posted to the main looper, so its callbacks have fired
        // before the list is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return heard
    }

    @Test
    fun tokenForThisPhonesNumberOrFailure() {
        System.setProperty("onekey.phone", "13800138000")
        // Exactly one entry is expected, so neither onComplete nor an option callback may be heard
        // on success.
        assertEquals(listOf("token onekey:13800138000"), oneClickLogin())
        System.clearProperty("onekey.phone")
        assertEquals(listOf("failed"), oneClickLogin())
    }
}

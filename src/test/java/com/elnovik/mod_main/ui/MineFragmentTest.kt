/*
 * Shows MineFragment for a guest account and checks its labels, record counts, lists and one-click
 * login. The guest is created through LoginViewModel.createAccount against the backend that
 * StandInBackend starts. showMineAsGuest sets a device id, waits for the account, optionally runs
 * requests on QuestionRepository to give the guest records, and attaches the fragment to a plain
 * FragmentActivity. The local waitFor fails the test if its condition still does not hold after 10
 * s. After each test, stored data and the onekey.phone property are cleared.
 */
package com.elnovik.mod_main.ui

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.QuestionRepository
import backend.StandInBackend
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.FragmentMineLayoutBinding
import com.elnovik.mod_main.ui.vip.VipCenterActivity
import com.elnovik.mod_main.viewmodel.LoginViewModel
import kotlinx.coroutines.runBlocking
import nb.ParamSigner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import user.UserManager
import java.util.concurrent.TimeUnit

/** The Mine tab of a guest account, and one-click login from it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Unlike AppLauncher.startBackend, this ignores any backend.url given on the command
            // line and uses the url that StandInBackend.start returns.
            System.setProperty("backend.url", StandInBackend.start())
        }
    }

    /** The stored user outlives the test (RepositoryManager is kept), so the next test starts without it. */
    @After fun clearUserAndPhone() {
        RepositoryManager.instance.clearAllData()
        System.clearProperty("onekey.phone")
    }

    private fun waitFor(condition: () -> Boolean) {
        AppLauncher.waitFor(10_000, condition)
        // AppLauncher.waitFor just stops when time runs out. Checking again here turns a timeout
        // into a test failure.
        assertTrue(condition())
    }

    /** A guest account as the app creates it at start; the Mine tab made as MainPagerHelper makes it, in a plain host. */
    private fun showMineAsGuest(seed: QuestionRepository.() -> Unit = {}): FragmentMineLayoutBinding {
        // a device has an ANDROID_ID, Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // createAccount answers on other threads, so the flag is polled while the main looper
        // runs.
        val created = LoginViewModel().apply { createAccount() }.accountCreated
        waitFor { created.value == true }
        QuestionRepository.getOrCreate().seed()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MineFragment().newInstance()
        // commitNow runs the fragment up to its created view before mBinding is read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.mBinding
    }

    @Test
    fun guestSeesLoginEntryAndRecordCounts() {
        val binding = showMineAsGuest {
            runBlocking {
                // These signed requests are what the record counts below rest on: one exam, two
                // error questions and one collected question are expected after them.
                fetchQuestionComments(ParamSigner.sign(hashMapOf("questionId" to 1001)))
                listOf(1001, 1002).forEach { fetchQuestionVotes(ParamSigner.sign(hashMapOf("questionId" to it))) }
                fetchQuestionHints(ParamSigner.sign(hashMapOf("kemu" to 1, "score" to 92)))
            }
        }
        assertEquals("未登录", binding.tvLogin.text.toString())
        assertEquals(View.VISIBLE, binding.tvQuickLogin.visibility)
        waitFor { binding.mineExamTextView.text.toString() == "共考1次" }
        assertEquals("共2题", binding.mineErrorTextView.text.toString())
        assertEquals("共1题", binding.mineCollectTextView.text.toString())
        assertEquals(5, binding.mineOptionRecyclerView.adapter!!.itemCount)
        // The privilege list fills asynchronously, and eight items are expected.
        waitFor { binding.mineVipPrivilegeRecyclerView.adapter!!.itemCount == 8 }
        assertEquals("", binding.root.findViewById<TextView>(R.id.tv_vip_deadline).text.toString())
    }

    @Test
    fun oneClickLoginLogsInAndShowsPhone() {
        val binding = showMineAsGuest()
        System.setProperty("onekey.phone", "13800138123")
        // The property is set before the click so that the login started by the click reads it.
        // The same number must then come back as the mobile shown.
        binding.tvQuickLogin.performClick()
        waitFor { binding.mineMobileTextView.text.toString() == "13800138123" }
        assertTrue(UserManager.isLogin())
        assertEquals("驾考学员", binding.tvLogin.text.toString())
        assertEquals(View.GONE, binding.tvQuickLogin.visibility)
        // a privilege tap on the list the login left shown opens the VIP centre
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // lays the list out
        binding.mineVipPrivilegeRecyclerView.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Only the recorded intent is checked; the VIP centre page itself is not built.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VipCenterActivity::class.java.name, next!!.component!!.className)
    }
}

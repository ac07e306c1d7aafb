package com.elnovik.mod_main.ui

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnevo.lib_repository.RepositoryManager
import com.elnovik.drivingtesthall.AppLauncher
import com.elnovik.mod_main.R
import com.elnovik.mod_main.ui.icon.IconShorthandDetailsActivity
import com.elnovik.mod_main.ui.icon.IconShorthandFirstActivity
import com.elnovik.mod_main.ui.icon.IconShorthandIconActivity
import com.elnovik.mod_main.ui.icon.IconShorthandSecondActivity
import com.elnovik.mod_main.ui.subject.SubjectFirstFragment
import com.elnovik.mod_main.ui.subject.SubjectSecondFragment
import com.elnovik.mod_main.ui.video.ExplanationVideoPlayActivity
import com.elnovik.mod_main.viewmodel.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pages the subject tabs' cards open (jobs 21-24), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SubjectCardPagesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLauncher.startBackend()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A guest account as the app creates it at start. */
    @Before
    fun guest() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val created = LoginViewModel().apply { createAccount() }.accountCreated
        AppLauncher.waitFor { created.value == true }
    }

    @After
    fun clearUser() = RepositoryManager.instance.clearAllData()

    /** The subject tab [fragment] as the home pager shows it, in a plain host. */
    private fun <F : Fragment> tab(fragment: F): F {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The page the app started last, built from the intent it was started with. */
    private fun <T : Activity> opened(type: Class<T>): T {
        var next: Intent? = null
        AppLauncher.waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(type.name, next!!.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Clicks [viewId] (or the whole row) in row [position] of [list] once the row is there. */
    private fun clickRow(list: RecyclerView, position: Int, viewId: Int = View.NO_ID) {
        AppLauncher.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (viewId == View.NO_ID) row else row.findViewById(viewId)).performClick()
    }

    @Test
    fun iconGroupsOpenSubGroupsThenIconsThenDetails() {
        val subject = tab(SubjectFirstFragment())
        clickRow(subject.binding.recyclerView, 0, R.id.layout_icon_shorthand)
        val first = opened(IconShorthandFirstActivity::class.java)
        AppLauncher.waitFor { first.iconAdapter.data.isNotEmpty() }
        assertEquals("交通标志", first.iconAdapter.data[0].title)
        clickRow(first.binding.recyclerView, 0, R.id.tv_details)
        val second = opened(IconShorthandSecondActivity::class.java)
        assertEquals("交通标志(2)", second.title)
        clickRow(second.binding.recyclerView, 0, R.id.tv_details)
        val icons = opened(IconShorthandIconActivity::class.java)
        assertEquals("禁令标志(2)", icons.title)
        clickRow(icons.binding.recyclerView, 1)
        val details = opened(IconShorthandDetailsActivity::class.java)
        assertEquals("禁止鸣喇叭", details.title)
        assertEquals("禁止鸣喇叭的路段。", shadowOf(details.binding.webView).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun explanationVideoPageShowsItsText() {
        val subject = tab(SubjectSecondFragment())
        clickRow(subject.binding.list, 1)
        val page = opened(ExplanationVideoPlayActivity::class.java)
        val web: WebView = page.binding.webView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("倒车入库"))
    }
}

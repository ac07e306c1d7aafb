package com.elnovik.mod_main.viewmodel

import backend.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** BaseViewModel's loading dialog and error toast reach the names the screens observe (dialogData, toastData). */
@RunWith(RobolectricTestRunner::class)
class LoadingToastTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            System.setProperty("backend.url", StandInBackend.start())
        }
    }

    @Test
    fun failedRemoteCallShowsDialogThenErrorToast() {
        val viewModel = UserinfoViewModel()
        val dialog = ArrayList<Boolean>()
        val toasts = ArrayList<String>()
        viewModel.dialogData.observeForever { dialog.add(it) }
        viewModel.toastData.observeForever { toasts.add(it) }

        // binding WeChat needs a signed-in user; with none the backend refuses the call
        viewModel.bindWx("nick", "", "openid-1")
        val deadline = System.currentTimeMillis() + 10_000
        while (dialog.size < 2 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertEquals(listOf(true, false), dialog)
        assertEquals(listOf("登录已失效，请重新登录"), toasts)
    }
}

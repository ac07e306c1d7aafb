/*
 * Debounced click handler that opens the VIP agreement page through the app router's web route.
 * Each tap starts a main-thread coroutine that checks a shared flag, navigates, then holds the
 * flag true for delayMillis, so taps in that window do nothing.
 */
package com.elnovik.mod_main.ui.vip

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter

class AgreementClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val targetView: View,
    private val delayMillis: Long
) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            // Ignore clicks until the previous click's delay has passed
            if (isSingleClick.element) return@launch

            AppRouter.buildRequest("/basic_module/WebActivity")
                .withString("url", "https://api.vipservice.example/?s=V1.Agreement.Vip")
                .navigation()
            // The flag is set only after navigation is requested, so the first tap always goes
            // through.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

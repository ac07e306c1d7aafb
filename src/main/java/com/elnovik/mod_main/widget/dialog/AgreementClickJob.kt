/*
 * Opens a web page through the app router, then ignores further clicks that share the flag until
 * delayMillis has passed.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import router.AppRouter

suspend fun agreementClickJob(
    isSingleClick: Ref.BooleanRef,
    view: View,
    delayMillis: Long
) {
    // Ignore clicks while a previous click is still within its delay
    if (isSingleClick.element) {
        return
    }
    val bundle = Bundle()
    bundle.putString("url", "https://api.app.example/?s=V1.Agreement.Vip")
    AppRouter.navigate("/basic_module/WebActivity", bundle)
    isSingleClick.element = true
    // With delayMillis 500, a second click 200 ms later returns early.
    delay(delayMillis)
    isSingleClick.element = false
}

package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun singleClickJob(
    isSingleClick: Ref.BooleanRef,
    view: View,
    delayMillis: Long,
    dialog: VipOpenDialogB
) {
    // Ignore clicks while a previous click is still within its delay
    if (isSingleClick.element) {
        return
    }
    // The flag is set only after the action has run and stays set for delayMillis, so repeat taps
    // do nothing.
    dialog.showYouHuiDialog()
    isSingleClick.element = true
    delay(delayMillis)
    isSingleClick.element = false
}

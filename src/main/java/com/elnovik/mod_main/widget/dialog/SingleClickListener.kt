/*
 * Forwards each tap to singleClickJob, run in a new coroutine on the main-thread MainScope with
 * the shared flag, view, delay and the VipOpenDialogB.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SingleClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delay: Long,
    private val dialog: VipOpenDialogB
) : View.OnClickListener {
    override fun onClick(v: View) {
        MainScope().launch { singleClickJob(isSingleClick, view, delay, dialog) }
    }
}

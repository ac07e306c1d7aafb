/*
 * Runs agreementTextClickJob for every click, with the flag, view and delay it was built with.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AgreementTextClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delay: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Launching a coroutine keeps onClick from suspending on the delay.
        MainScope().launch { agreementTextClickJob(isSingleClick, view, delay) }
    }
}

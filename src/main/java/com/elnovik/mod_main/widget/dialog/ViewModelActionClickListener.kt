/*
 * On click, asks the dialog's viewModel to run checkUserVipState, skipping the call when viewModel
 * is null, then holds isSingleClick true for delay milliseconds so repeat taps within that span do
 * nothing.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ViewModelActionClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val vipOpenDialogB: VipOpenDialogB
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            vipOpenDialogB.viewModel?.checkUserVipState()

            isSingleClick.element = true //锁定
            delay(delay)
            isSingleClick.element = false
        }

    }

}

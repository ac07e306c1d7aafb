/*
 * On click, selects flZfbPayB and deselects flWxPayB and ivPaywayWxB in the dialog binding, then
 * keeps the isSingleClick flag true for delay milliseconds so repeat taps are ignored.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SelectPlanOneClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val vipOpenDialogB: VipOpenDialogB
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            // Any listener holding the same ref is also blocked while the flag is true.
            if (isSingleClick.element) return@launch
            vipOpenDialogB.mBinding.run {
                flZfbPayB.isSelected = true
                flWxPayB.isSelected = false
                ivPaywayWxB.isSelected = false
            }

            isSingleClick.element = true //锁定
            delay(delay)
            isSingleClick.element = false
        }

    }

}

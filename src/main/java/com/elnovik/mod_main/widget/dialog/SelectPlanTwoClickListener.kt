/*
 * On click, selects flZfbPay and deselects flWxPay and ivPaywayWx in the dialog binding, then
 * debounces by keeping isSingleClick true for delay milliseconds.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SelectPlanTwoClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val vipOpenDialogB: VipOpenDialogB
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            vipOpenDialogB.mBinding.run {
                flWxPay.isSelected = false
                flZfbPay.isSelected = true
                ivPaywayWx.isSelected = false
            }

            // Nothing suspends between the check above and this set, and the body runs on the main
            // dispatcher, so two queued taps cannot both get past the check.
            isSingleClick.element = true //锁定
            delay(delay)
            isSingleClick.element = false
        }

    }

}

/*
 * On click, selects flZfbPayUpdate and deselects flWxPayUpdate in the dialog binding, then holds
 * isSingleClick true for delay milliseconds so taps in that window change nothing.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SelectPlanThreeClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val vipOpenDialogB: VipOpenDialogB
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            vipOpenDialogB.mBinding.run {
                flWxPayUpdate.isSelected = false
                flZfbPayUpdate.isSelected = true
            }

            isSingleClick.element = true //锁定
            // With delay 500, a second tap 200 ms after the first is dropped, while one at 600 ms
            // runs.
            delay(delay)
            isSingleClick.element = false
        }

    }

}

/*
 * On click, flips ivAgreementB's selected state and copies it to ivAgreement and ivAgreementUpdate
 * so all three stay in step, then blocks further taps for delay milliseconds through
 * isSingleClick.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ToggleOptionClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val vipOpenDialogB: VipOpenDialogB
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            vipOpenDialogB.mBinding.run {
                // This is a toggle, so a second tap within the delay would undo the first; the
                // lock stops that from happening.
                ivAgreementB.isSelected = !ivAgreementB.isSelected
                ivAgreement.isSelected = ivAgreementB.isSelected
                ivAgreementUpdate.isSelected = ivAgreementB.isSelected
            }

            isSingleClick.element = true //锁定
            delay(delay)
            isSingleClick.element = false
        }

    }

}

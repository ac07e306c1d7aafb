/*
 * Flips the selected state of the dialog's agreement icons, then ignores further toggles that
 * share the flag for delayMillis.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun toggleSelectJob(
    isSingleClick: Ref.BooleanRef,
    view: View,
    delayMillis: Long,
    dialog: VipOpenDialogB
) {
    // Ignore clicks while a previous click is still within its delay
    if (isSingleClick.element) {
        return
    }
    dialog.mBinding.ivAgreementUpdate.isSelected = !dialog.mBinding.ivAgreementUpdate.isSelected
    // If ivAgreementUpdate was unselected, it becomes selected, and both other icons are set to
    // selected too.
    dialog.mBinding.ivAgreementB.isSelected = dialog.mBinding.ivAgreementUpdate.isSelected
    dialog.mBinding.ivAgreement.isSelected = dialog.mBinding.ivAgreementUpdate.isSelected
    isSingleClick.element = true
    delay(delayMillis)
    isSingleClick.element = false
}

/*
 * Flips the selected state of view t on a debounced tap and copies the new state to u and v, so
 * the three views match after each accepted tap.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SelectToggleClickListener(
    private var isSingleClick: Ref.BooleanRef,
    private var thisClick: View,
    private var delay: Long,
    private val owner: VipOpenDialogB,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 协程，在 主线程运行
        MainScope().launch {
            if (isSingleClick.element) {
                return@launch
            }
            // The new value of t is read back below, so u and v follow the flipped state rather
            // than the old one.
            owner.mBinding.t.isSelected = !owner.mBinding.t.isSelected
            owner.mBinding.u.isSelected = owner.mBinding.t.isSelected
            owner.mBinding.v.isSelected = owner.mBinding.t.isSelected

            isSingleClick.element = true
            delay(delay)
            isSingleClick.element = false
        }
    }
}

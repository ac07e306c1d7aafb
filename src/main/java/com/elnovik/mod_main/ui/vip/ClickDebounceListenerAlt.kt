/*
 * Debounces clicks on the main scope. A click calls onRenewalClick when the shared flag is clear,
 * then holds the flag true for delay milliseconds so later clicks return early.
 */
package com.elnovik.mod_main.ui.vip

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClickDebounceListenerAlt(
    private val isSingleClick: Ref.BooleanRef,
    private val clickView: View,
    private val delay: Long,
    private val activity: VipRenewalActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        //将该方法包一层，加入延时是否单击状态的判断
        MainScope().launch {
            if (isSingleClick.element) {
                return@launch
            }
            activity.viewModel.onRenewalClick()
            isSingleClick.element = true
            // delay suspends without blocking the main thread, so clicks in this window still
            // reach onClick and stop at the check above.
            delay(delay)
            isSingleClick.element = false
        }

    }
}

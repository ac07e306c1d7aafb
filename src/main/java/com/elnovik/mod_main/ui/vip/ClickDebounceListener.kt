/*
 * Ignores repeat clicks: a click runs the activity view model's onRenewalClick only when the
 * shared flag is false. After that the flag stays true for delay milliseconds.
 */
package com.elnovik.mod_main.ui.vip

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClickDebounceListener(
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

            // Listeners sharing this BooleanRef block each other, and the flag is set only after
            // onRenewalClick returns.
            isSingleClick.element = true
            delay(delay)
            isSingleClick.element = false
        }

    }
}

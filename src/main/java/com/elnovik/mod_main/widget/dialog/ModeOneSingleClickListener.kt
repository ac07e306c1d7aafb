/*
 * Switches the controller to mode 1 on a tap, refreshes the skill dialog and runs its optional
 * callback, then ignores further taps sharing the same BooleanRef for delay milliseconds.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModeOneSingleClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val dialog: SkillSettingDialog,
) : View.OnClickListener {


    override fun onClick(v: View?) {

        MainScope().launch {

            if (isSingleClick.element) {
                return@launch
            }

            UserManager.controller().setMode(1)
            SkillSettingDialog.refresh(dialog)

            dialog.callback()?.invoke()

            isSingleClick.element = true

            // 重置防抖状态
            delay(delay)
            // With delay 500, a tap at 0 ms is handled, a tap at 300 ms returns early, and a tap
            // after 500 ms is handled again.
            isSingleClick.element = false

        }
    }



}

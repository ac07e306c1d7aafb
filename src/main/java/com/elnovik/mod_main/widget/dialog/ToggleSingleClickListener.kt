/*
 * Flips the controller's skill switch on a tap, refreshes the skill dialog and runs its optional
 * callback, then ignores taps guarded by the same BooleanRef for delay milliseconds.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToggleSingleClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val dialog: SkillSettingDialog,
) : View.OnClickListener {


    override fun onClick(v: View?) {
        // 在协程中启动延迟任务

        MainScope().launch {
            // 第一次点击时执行实际任务

            if (isSingleClick.element) {
                return@launch
            }

            // Reads the current switch and writes its negation, so each accepted tap alternates it
            // on and off, while a tap dropped within the delay leaves it unchanged.
            UserManager.controller().setSkillSwitch(UserManager.controller().isSkillSwitch().not())
            SkillSettingDialog.refresh(dialog)
            dialog.callback()?.invoke()


            isSingleClick.element = true


            // 重置防抖状态
            delay(delay)
            isSingleClick.element = false


        }
    }

}

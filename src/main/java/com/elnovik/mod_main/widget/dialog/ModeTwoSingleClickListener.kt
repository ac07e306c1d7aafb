/*
 * On a tap, sets the controller to mode 2, refreshes the skill dialog and invokes its optional
 * callback; the shared flag then stays set for delay milliseconds so repeated taps are ignored.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModeTwoSingleClickListener(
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

            UserManager.controller().setMode(2)
            SkillSettingDialog.refresh(dialog)
            dialog.callback()?.invoke()


            isSingleClick.element = true


            // 重置防抖状态
            delay(delay)
            isSingleClick.element = false

        }
    }



}

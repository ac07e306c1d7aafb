package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 模式3点击监听器
 * @param targetView 目标视图
 * @param delayMillis 间隔时间
 * @param dialog 技能设置对话框
 */
internal class Mode3ClickListener constructor(
    private val isSingleClick: Ref.BooleanRef,
    private val targetView: View,
    private val delayMillis: Long,
    private val dialog: SkillSettingDialog
) : View.OnClickListener {

    /**
     * 当视图被点击时调用
     * @param view 目标视图
     */
    override fun onClick(view: View) {
        // A new main-thread coroutine per click; the task itself ignores clicks that land while
        // the flag is set.
        MainScope().launch {
            mode3ClickTask(isSingleClick, targetView, delayMillis, dialog)
        }
    }
}

package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 取消点击任务
 * @param targetView 目标视图
 * @param delayMillis 间隔时间
 * @param dialog 技能设置对话框
 */
internal suspend fun dismissClickTask(
    isSingleClick: Ref.BooleanRef,
    targetView: View,
    delayMillis: Long,
    dialog: SkillSettingDialog
) {
    // Taps within delayMillis of the last accepted one are dropped, so dismiss runs once per
    // window.
    if (isSingleClick.element) return
    dialog.dismissAllowingStateLoss()
    isSingleClick.element = true
    delay(delayMillis)
    isSingleClick.element = false
}

/*
 * Sets controller mode 1, refreshes the dialog and runs its optional callback, then ignores repeat
 * calls for delayMillis.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 模式1点击任务
 * @param targetView 目标视图
 * @param delayMillis 间隔时间
 * @param dialog 技能设置对话框
 */
internal suspend fun mode1ClickTask(
    isSingleClick: Ref.BooleanRef,
    targetView: View,
    delayMillis: Long,
    dialog: SkillSettingDialog
) {
    if (isSingleClick.element) return
    UserManager.airCleanerController.mode = 1
    SkillSettingDialog.refresh(dialog)
    dialog.callback?.invoke()
    // The flag is raised only after the work, so with delayMillis 500 any call in the next 500 ms
    // returns at the guard.
    isSingleClick.element = true
    delay(delayMillis)
    isSingleClick.element = false
}

/*
 * Sets controller mode 3, refreshes the dialog and runs its optional callback, then ignores repeat
 * calls for delayMillis.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 模式3点击任务
 * @param targetView 目标视图
 * @param delayMillis 间隔时间
 * @param dialog 技能设置对话框
 */
internal suspend fun mode3ClickTask(
    isSingleClick: Ref.BooleanRef,
    targetView: View,
    delayMillis: Long,
    dialog: SkillSettingDialog
) {
    // Returns early while an earlier call's delay window is still open, so the mode is not set
    // again.
    if (isSingleClick.element) return
    UserManager.airCleanerController.mode = 3
    SkillSettingDialog.refresh(dialog)
    dialog.callback?.invoke()
    isSingleClick.element = true
    delay(delayMillis)
    isSingleClick.element = false
}

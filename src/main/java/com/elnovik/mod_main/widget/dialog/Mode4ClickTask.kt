/*
 * Sets controller mode 4, refreshes the dialog and runs its optional callback, then ignores repeat
 * calls for delayMillis.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 模式4点击任务
 * @param targetView 目标视图
 * @param delayMillis 间隔时间
 * @param dialog 技能设置对话框
 */
internal suspend fun mode4ClickTask(
    isSingleClick: Ref.BooleanRef,
    targetView: View,
    delayMillis: Long,
    dialog: SkillSettingDialog
) {
    if (isSingleClick.element) return
    UserManager.airCleanerController.mode = 4
    SkillSettingDialog.refresh(dialog)
    // The callback is nullable, so with none set only the dialog refresh reflects the change.
    dialog.callback?.invoke()
    isSingleClick.element = true
    delay(delayMillis)
    isSingleClick.element = false
}

/*
 * Flips the controller's on/off state, refreshes the dialog and runs its optional callback, then
 * ignores repeat calls for delayMillis.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 开关点击任务
 * @param targetView 目标视图
 * @param delayMillis 间隔时间
 * @param dialog 技能设置对话框
 */
internal suspend fun toggleClickTask(
    isSingleClick: Ref.BooleanRef,
    targetView: View,
    delayMillis: Long,
    dialog: SkillSettingDialog
) {
    if (isSingleClick.element) return
    // Each accepted call inverts isOn, so two clicks spaced further apart than delayMillis bring
    // back the original state.
    UserManager.airCleanerController.isOn = !UserManager.airCleanerController.isOn
    SkillSettingDialog.refresh(dialog)
    dialog.callback?.invoke()
    isSingleClick.element = true
    delay(delayMillis)
    isSingleClick.element = false
}

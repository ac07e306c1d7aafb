/*
 * Sets controller mode 2, refreshes the dialog and runs its optional callback, then ignores repeat
 * calls for delayMillis.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 模式2点击任务
 * @param targetView 目标视图
 * @param delayMillis 间隔时间
 * @param dialog 技能设置对话框
 */
internal suspend fun mode2ClickTask(
    isSingleClick: Ref.BooleanRef,
    targetView: View,
    delayMillis: Long,
    dialog: SkillSettingDialog
) {
    if (isSingleClick.element) return
    UserManager.airCleanerController.mode = 2
    SkillSettingDialog.refresh(dialog)
    dialog.callback?.invoke()
    isSingleClick.element = true
    // Suspends without blocking the main thread; clearing the flag afterwards lets the next click
    // through.
    delay(delayMillis)
    isSingleClick.element = false
}

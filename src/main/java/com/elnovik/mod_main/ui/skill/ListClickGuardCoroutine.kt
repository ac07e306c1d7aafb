/*
 * Opens the skill list dialog with rvSkillList when the flag is clear. It then keeps the flag set
 * for delayMillis so that faster repeat taps are ignored.
 */
package com.elnovik.mod_main.ui.skill

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 防抖点击的协程体：未处于锁定状态时展开技能列表，然后锁定 [delayMillis] 毫秒。
 */

suspend fun ListClickGuardCoroutine(isSingleClick: Ref.BooleanRef, thisClick: View, delayMillis: Long, activity: SkillPracticeActivity) {
    if (isSingleClick.element) return

    val rvSkillList = activity.binding.rvSkillList
    activity.setupSkillListDialog(rvSkillList)

    isSingleClick.element = true
    delay(delayMillis)
    isSingleClick.element = false
}

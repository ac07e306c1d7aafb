/*
 * Debounced skill-list click listener: each click launches a main-thread coroutine that runs
 * ListClickGuardCoroutine with this listener's isSingleClick flag.
 */
package com.elnovik.mod_main.ui.skill

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 防抖点击监听器：点击后展开技能列表，在 [delayMillis] 内忽略重复点击。
 */

class ListClickGuard(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delayMillis: Long,
    private val activity: SkillPracticeActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            ListClickGuardCoroutine(isSingleClick, thisClick, delayMillis, activity)
        }
    }
}

/*
 * Works the same way as ListClickGuard but runs ListClickGuardAltCoroutine. Its lock is shared
 * only with listeners that are given the same isSingleClick instance.
 */
package com.elnovik.mod_main.ui.skill

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 另一个入口的防抖点击监听器：点击后展开技能列表，在 [delayMillis] 内忽略重复点击。
 */

class ListClickGuardAlt(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delayMillis: Long,
    private val activity: SkillPracticeActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            ListClickGuardAltCoroutine(isSingleClick, thisClick, delayMillis, activity)
        }
    }
}

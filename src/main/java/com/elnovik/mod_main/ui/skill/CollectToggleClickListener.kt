/*
 * Click listener that launches a new main-thread coroutine for each click and leaves the debounce
 * check against the shared isSingleClick flag to CollectToggleCoroutine.
 */
package com.elnovik.mod_main.ui.skill

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 收藏按钮的防抖点击监听器：切换当前题目的收藏状态，在 [delayMillis] 内忽略重复点击。
 */

class CollectToggleClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delayMillis: Long,
    private val activity: SkillPracticeActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            CollectToggleCoroutine(isSingleClick, thisClick, delayMillis, activity)
        }
    }
}

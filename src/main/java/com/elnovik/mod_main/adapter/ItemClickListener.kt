/*
 * Hands the clicked question to the adapter's onCollect callback and then ignores further clicks
 * for delayMillis by raising, waiting on and clearing the boolean ref.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ItemClickListener(
    private val isSingleClick: Ref.BooleanRef,

    private val view: View,
    private val delayMillis: Long,
    private val adapter: SkillPracticeAdapter,
    private val item: Question
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element)
                return@launch

            // When onCollect is null nothing is collected, but the click lock below still applies.
            adapter.onCollect?.invoke(item)

            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

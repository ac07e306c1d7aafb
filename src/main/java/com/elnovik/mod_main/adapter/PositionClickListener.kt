/*
 * Passes the adapter item at the holder's current position to onOptionSelected, then ignores
 * further clicks for delayMillis through the boolean ref.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PositionClickListener(
    private val isSingleClick: Ref.BooleanRef,

    private val view: View,
    private val delayMillis: Long,
    private val adapter: SkillPracticeAdapter,
    private val holder: SkillPracticeViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            // Ignore further clicks until delayMillis has passed
            if (isSingleClick.element)
                return@launch

            // layoutPosition is read when the click runs, not when the row was bound, so the item
            // matches where the row sits now.
            adapter.onOptionSelected?.invoke(adapter.getItem(holder.layoutPosition))

            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

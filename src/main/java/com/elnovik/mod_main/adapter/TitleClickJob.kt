/*
 * Runs one guarded tap for the title list. It reports the row position to the adapter's optional
 * callback, then keeps the shared flag set for delayMillis so that taps arriving meanwhile return
 * early.
 */
package com.elnovik.mod_main.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class TitleClickJob(
    var isSingleClick: Ref.BooleanRef,
    var delayMillis: Long,
    var adapter: CustomServiceTitleAdapter,
    var holder: BaseViewHolder,
    ) {
    suspend fun execute() {
        if (isSingleClick.element) {
            return
        }
        adapter.onItemClick?.invoke(holder.layoutPosition)
        isSingleClick.element = true
        delay(delayMillis)
        isSingleClick.element = false
    }
}

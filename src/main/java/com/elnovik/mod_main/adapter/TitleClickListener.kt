/*
 * Turns a title click into a TitleClickJob launched on a fresh main-thread scope, so the click
 * handler returns at once while the job waits out its delay; the shared flag carries state between
 * taps.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TitleClickListener(
    var isSingleClick: Ref.BooleanRef,
    var thisClick: View,
    var delayMillis: Long,
    var adapter: CustomServiceTitleAdapter,
    var holder: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        MainScope().launch {
            TitleClickJob(
                isSingleClick,
                delayMillis,
                adapter,
                holder
            ).execute()
        }
    }
}

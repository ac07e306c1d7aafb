/*
 * Starts RefundRecordClickCoroutine in a new main-scope coroutine on each tap; the shared
 * BooleanRef, not this class, decides whether the tap acts.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RefundRecordClickListener(private val isSingleClick: Ref.BooleanRef,
                                private val thisClick: View,
                                private val delay: Long

) : View.OnClickListener {
    override fun onClick(v: View?) {
        MainScope().launch {
            RefundRecordClickCoroutine(isSingleClick, thisClick, delay).invoke()
        }

    }
}

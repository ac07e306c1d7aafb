/*
 * Each tap launches a SampleOrderClickCoroutine in its own MainScope, so it runs on the main
 * thread; the debouncing lives in that coroutine and the BooleanRef passed here.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Click listener that leverages coroutines to debounce the "sample order" button.
 */
class SampleOrderClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val activity: RefundActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            SampleOrderClickCoroutine(isSingleClick, thisClick, delay, activity).invoke()
        }
    }
}

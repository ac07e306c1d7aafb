package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Click listener that uses coroutines to suppress rapid taps on the "sample exam" button.
 */
class SampleExamClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val activity: RefundActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Launches a new main-thread coroutine per tap; only the first tap in each delay window
        // shows the image.
        MainScope().launch {
            SampleExamClickCoroutine(isSingleClick, thisClick, delay, activity).invoke()
        }
    }
}

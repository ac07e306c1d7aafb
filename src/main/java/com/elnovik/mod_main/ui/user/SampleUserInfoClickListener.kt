/*
 * Forwards each tap to SampleUserInfoClickCoroutine, launched on the main thread in a new
 * MainScope; the coroutine receives the constructor's thisClick, not the tapped view v.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Click listener for the "sample user info" button.
 */
class SampleUserInfoClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val activity: RefundActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            SampleUserInfoClickCoroutine(isSingleClick, thisClick, delay, activity).invoke()
        }
    }
}

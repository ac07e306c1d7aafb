/*
 * Each tap starts PermissionClickCoroutine in a new MainScope, so it runs on the main thread;
 * whether the tap does anything is decided by the shared BooleanRef.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Click listener that debounces rapid taps using coroutines.
 */
class PermissionClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val activity: RefundActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            PermissionClickCoroutine(isSingleClick, thisClick, delay, activity).invoke()
        }
    }
}

/*
 * Launches ToggleSelectedClickCoroutine on the main thread in a new MainScope per tap; since the
 * toggle runs before any suspension, two taps are handled one after the other.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Listener that flips the selection state of a view through coroutines.
 */
class ToggleSelectedClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val activity: RefundActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            ToggleSelectedClickCoroutine(isSingleClick, thisClick, delay, activity).invoke()
        }
    }
}

/*
 * Holds a request code constant and an Observer that wraps a plain function, so a lambda can be
 * registered wherever an Observer is expected.
 */
package com.elnovik.mod_main.ui.user

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

object RequestCodes {
    class FunctionObserver(private val function: (Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality and hash come from the wrapped function, so two wrappers around the same lambda
         * count as the same observer.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }

    const val requestCode = 0x402


}

package com.elnovik.mod_base.helper

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ContinuationCallback(private val continuation: CancellableContinuation<String>) : i4.e {
    override fun a(oaid: String?) {
        continuation.resume(oaid ?: "")
    }

    /**
     * A failure resumes with "", so the caller never sees an exception.
     */
    override fun b(exception: Exception?) {
        continuation.resume("")
    }
}

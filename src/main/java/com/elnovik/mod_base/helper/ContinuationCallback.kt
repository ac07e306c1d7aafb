/*
 * Resumes a suspended coroutine from the OAID callback: with the ID on success ("" if null), and
 * with "" on error instead of throwing.
 */
package com.elnovik.mod_base.helper

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ContinuationCallback(private val continuation: CancellableContinuation<String>) : com.github.gzuliyujiang.oaid.IGetter {
    override fun onOAIDGetComplete(oaid: String?) {
        continuation.resume(oaid ?: "")
    }

    override fun onOAIDGetError(exception: Exception?) {
        continuation.resume("")
    }
}

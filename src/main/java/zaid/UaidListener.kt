/*
 * Stores every UAID result it receives in the shared NanoHolder config.
 */
package zaid

import uaid.model.UaidResult

class UaidListener : uaid.callback.UaidListener {
    override fun onUaidResult(uaidResult: UaidResult) {
        NanoHolder.config.setUaidResult(uaidResult)
    }
}

/*
 * Provides one ShareAppHolder, created lazily on the first getInstance call and reused afterwards.
 */
package app.prefs

import share.ShareApp

class ShareAppHolder : ShareApp {
    private val name: String = "share_app"

    companion object {
        private val instance = lazy { createInstance() }

        private fun createInstance(): ShareAppHolder = ShareAppHolder()

        fun getInstance(): ShareApp = instance.value
    }
}

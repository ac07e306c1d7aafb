/*
 * Holds the process-wide Application and the locale and client resolvers that the rest of the
 * repository layer reads through this singleton. init must run before any lateinit property is
 * read, and a null resolver argument installs the matching default.
 */
package com.calnevo.lib_repository

import android.app.Application
import app.client.ClientInfo
import app.client.ClientResolver
import app.client.LocaleResolver
import java.util.Locale

object AppContext {
    lateinit var app: Application
    lateinit var localeResolver: LocaleResolver
    lateinit var clientResolver: ClientResolver

    fun init(
        app: Application,
        localeResolver: LocaleResolver? = null,
        clientResolver: ClientResolver? = null
    ) {
        this.app = app
        this.localeResolver = localeResolver ?: DefaultLocaleResolver()
        this.clientResolver = clientResolver ?: DefaultClientResolver()
    }

    class DefaultLocaleResolver : LocaleResolver {
        /**
         * Reads Locale.getDefault on each call, so a later change to the default locale shows up
         * on the next call.
         */
        override fun getLocale(): Locale {
            val locale = Locale.getDefault()
            return locale
        }
    }

    class DefaultClientResolver : ClientResolver {
        override fun getClientInfo(): ClientInfo {
            return  ClientInfo("QRCode-Generator-Repository", "kotlin", "1.0", "unknown")
        }
    }
}

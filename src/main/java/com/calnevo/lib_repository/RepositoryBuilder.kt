/*
 * Collects optional resolvers through chained with-calls and passes them to AppContext.init on
 * build, where unset resolvers fall back to AppContext's defaults.
 */
package com.calnevo.lib_repository

import android.app.Application
import app.client.ClientResolver
import app.client.LocaleResolver

class RepositoryBuilder {
    private var localeResolver: LocaleResolver? = null
    private var clientResolver: ClientResolver? = null

    fun build(app: Application) = AppContext.init(app, localeResolver, clientResolver)

    fun withLocaleResolver(localeResolver: LocaleResolver) = apply { this.localeResolver = localeResolver }

    fun withClientResolver(clientResolver: ClientResolver) = apply { this.clientResolver = clientResolver }
}

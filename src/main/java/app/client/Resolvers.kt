/*
 * Two single-method interfaces that supply client information and the current Locale.
 */
package app.client

import java.util.Locale

/** 提供客户端信息 */
interface ClientResolver {
    fun getClientInfo(): ClientInfo
}

/** 提供当前语言环境 */
interface LocaleResolver {
    fun getLocale(): Locale
}

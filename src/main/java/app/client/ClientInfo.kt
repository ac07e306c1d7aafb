/*
 * Immutable value holder for four client strings: ua, platform, version and deviceToken.
 */
package app.client

data class ClientInfo(val ua: String, val platform: String
                      , val version: String, val deviceToken: String)

/*
 * Copies router parameters into WebActivity's title and url fields. For every parser in
 * TheRouter.parserList it makes four String lookups, two with an empty key and two with the keys
 * "title" and "url". Each non-null result overwrites the field, so later lookups and later parsers
 * win over earlier ones. Each lookup has its own try, so one failing lookup does not stop the
 * rest, and exceptions are printed only in debug mode.
 */
package com.elnovik.mod_base.web

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser
import kotlin.jvm.JvmStatic

@Keep
object WebActivity__TheRouter__Autowired {

  @JvmStatic
  fun autowiredInject(obj: Any) {
    // Any object other than a WebActivity is left untouched.
    if (obj !is WebActivity) {
      return
    }
    TheRouter.parserList.forEach {
      val injectBridge = (it as AutowiredParser)
      try {
        // This lookup uses an empty key; if it yields a non-null value, that value is assigned
        // first and may be replaced by the "title" lookup below.
        val mTitle = injectBridge.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.elnovik.mod_base.web.WebActivity", "mTitle", false, ""));
        if (mTitle != null){
          obj.title = mTitle as String;
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        val mUrl = injectBridge.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.elnovik.mod_base.web.WebActivity", "mUrl", false, ""));
        if (mUrl != null){
          obj.url = mUrl as String;
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        // Keyed lookup for "title". A null result keeps whatever an earlier lookup stored.
        val mTitle = injectBridge.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String", "title", 0, "", "com.elnovik.mod_base.web.WebActivity", "mTitle", false, "No desc."));
        if (mTitle != null){
          obj.title = mTitle as String;
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        // Keyed lookup for "url". Its result is what WebActivity.initParams checks for emptiness.
        val mUrl = injectBridge.parse<Any?>("kotlin.String", obj, AutowiredItem("kotlin.String", "url", 0, "", "com.elnovik.mod_base.web.WebActivity", "mUrl", false, "No desc."));
        if (mUrl != null){
          obj.url = mUrl as String;
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
    }
  }

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  val TAG: String = "Created by jordanlee, and KSP Version is 1.3.0."
}

/*
 * Reads the "subject" integer from the route extras into VipHardQuestionActivity.subject. For each
 * parser in TheRouter.parserList, it tries two item descriptions in turn and casts each result to
 * Int?. Every non-null result overwrites the field, so the last successful parse wins. Exceptions
 * are swallowed and printed only in debug mode. Objects of any other type are left alone.
 */
package com.elnovik.mod_main.ui.vip

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser as a_2

@Keep
public object VipHardQuestionActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by devuser, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    return if (obj is VipHardQuestionActivity) {
      val injectTarget: VipHardQuestionActivity = obj
      val injects: List<a_2> = TheRouter.parserList
      // Shared across all parsers and both attempts; a null result leaves the field as it was.
      var value: Int? = null
      injects.forEach { `inject`: a_2 ->
          try {
        value = `inject`.parse("kotlin.Int", injectTarget, AutowiredItem("kotlin.Int", "", 0, "", injectTarget::class.java.name, "subject", false, "")) as Int?
        value?.let {
          injectTarget.subject = it
        }
      } catch(e: Exception){
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
        try {
        // The second description has a non-empty key, and a non-null result here overrides one
        // from the first attempt with the same parser.
        value = `inject`.parse("kotlin.Int", injectTarget, AutowiredItem("kotlin.Int", "subject", 0, "", injectTarget::class.java.name, "subject", false, "No desc.")) as Int?
        value?.let {
          injectTarget.subject = it
        }
      } catch(e: Exception){
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      }
    } else Unit
  }
}

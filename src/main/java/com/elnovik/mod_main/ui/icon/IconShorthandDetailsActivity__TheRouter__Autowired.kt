/*
 * Copies the title and content extras of a routing request into an IconShorthandDetailsActivity.
 * Each parser in TheRouter.parserList is asked four times in a fixed order: content then title
 * with an empty key, then content then title again keyed by field name with the "No desc." text.
 * Every non-null String result overwrites the field, so later lookups and later parsers win, while
 * a null result leaves the field untouched. Exceptions from one lookup are swallowed and printed
 * only in debug mode, so the other lookups still run.
 */
package com.elnovik.mod_main.ui.icon

import androidx.annotation.Keep
import com.therouter.TheRouter as h_2
import com.therouter.router.AutowiredItem as c_2
import com.therouter.router.interceptor.AutowiredParser as AutowiredService
import kotlin.jvm.JvmStatic

@Keep
public object IconShorthandDetailsActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Any other object type is ignored without error.
    if (obj !is IconShorthandDetailsActivity) return
    h_2.parserList.forEach {
      val trainCarrier = it as AutowiredService
      // The four lookups reuse this variable, but each try assigns it before the null check, so
      // one lookup's value never reaches another field.
      var injectValue: String?
      try {
          injectValue =
            trainCarrier.parse("kotlin.String", obj, c_2("kotlin.String", "", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandDetailsActivity", "content", false, "")) as String?
        if (injectValue != null) {
          obj.content = injectValue
        }
      } catch (e: Exception) {
          if (h_2.isDebug) e.printStackTrace()
      }
        try {
          injectValue =
            trainCarrier.parse("kotlin.String", obj, c_2("kotlin.String", "", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandDetailsActivity", "title", false, "")) as String?
        if (injectValue != null) {
          obj.title = injectValue
        }
      } catch (e: Exception) {
          if (h_2.isDebug) e.printStackTrace()
      }
        try {
          injectValue =
            trainCarrier.parse("kotlin.String", obj, c_2("kotlin.String", "content", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandDetailsActivity", "content", false, "No desc.")) as String?
        if (injectValue != null) {
          obj.content = injectValue
        }
      } catch (e: Exception) {
          if (h_2.isDebug) e.printStackTrace()
      }
        try {
          injectValue =
            trainCarrier.parse("kotlin.String", obj, c_2("kotlin.String", "title", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandDetailsActivity", "title", false, "No desc.")) as String?
        if (injectValue != null) {
          obj.title = injectValue
        }
      } catch (e: Exception) {
          if (h_2.isDebug) e.printStackTrace()
      }
    }
  }
}

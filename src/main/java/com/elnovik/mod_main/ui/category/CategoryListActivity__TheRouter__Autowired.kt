/*
 * Fills CategoryListActivity.subject from router parameters. For every parser in
 * TheRouter.parserList it makes two Int lookups whose AutowiredItem differs in key and
 * description, the second keyed subject. Each non-null result overwrites the field, so the last
 * successful lookup across all parsers wins and a null leaves the previous value in place.
 */
package com.elnovik.mod_main.ui.category

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object CategoryListActivity__TheRouter__Autowired {
  @JvmStatic
  fun autowiredInject(obj: Any) {
    // Any other object type returns without doing anything.
    val activity = obj as? CategoryListActivity ?: return
    for (parser in TheRouter.parserList) {
      try {
        val v: Int? =
                parser.parse(
                        "kotlin.Int",
                        activity,
                        AutowiredItem(
                                "kotlin.Int",
                                "",
                                0,
                                "",
                                "com.elnovik.mod_main.ui.category.CategoryListActivity",
                                "subject",
                                false,
                                ""
                        )
                )
        if (v != null) {
          activity.subject = v
        }
      } catch (e: Exception) {
        // Parse failures are swallowed so one failing parser or value cannot stop injection; the
        // stack trace prints only in debug mode.
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        val v: Int? =
                parser.parse(
                        "kotlin.Int",
                        activity,
                        AutowiredItem(
                                "kotlin.Int",
                                "subject",
                                0,
                                "",
                                "com.elnovik.mod_main.ui.category.CategoryListActivity",
                                "subject",
                                false,
                                "No desc."
                        )
                )
        if (v != null) {
          activity.subject = v
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
    }
  }

  /**
   * Nothing in this object reads these two static fields.
   */
  @JvmStatic val THEROUTER_APT_VERSION = "1.3.0"
  @JvmStatic val TAG = "Created by kymjs, and KSP Version is 1.3.0."
}

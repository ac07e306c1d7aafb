/*
 * Copies a Boolean route argument into an ExamBackActivity through TheRouter's parsers.
 * autowiredInject asks each parser in TheRouter.parserList, in list order, for isSeeWrong and
 * writes every non-null answer to isWrongMode, so later answers replace earlier ones.
 */
package com.elnovik.mod_main.ui.exam

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

/**
 * The **Auto generated** autowired helper.
 *
 * - **TheRouter APT VERSION:** 1.3.0
 */
@Keep
@Suppress("MemberVisibilityCanBePrivate", "SpellCheckingInspection")
public object ExamBackActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by rtdev, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  /**
   * inject ExamBackActivity
   */
  @JvmStatic
  public fun autowiredInject(obj: Any) {
    if (obj is ExamBackActivity) {
      val thisObj = obj
      for (injector in TheRouter.parserList) {

        try {
          // Unkeyed lookup: it passes an empty key plus the field name isSeeWrong. A null result
          // leaves isWrongMode as it was.
          val value = injector.parse<Boolean?>(
            "kotlin.Boolean",

            thisObj,
            AutowiredItem(
            "kotlin.Boolean",
            "",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamBackActivity",
            "isSeeWrong",
            false,
            ""
            )
          )
          if (value != null) {
            thisObj.isWrongMode = value
          }
        } catch (e: Exception) {
          // Failures never escape; the trace prints only in debug builds, and the next lookup
          // still runs.
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          // The keyed lookup runs second, so its non-null value overrides the unkeyed one from the
          // same parser.
          val value = injector.parse<Boolean?>(
            "kotlin.Boolean",

            thisObj,
            AutowiredItem(
            "kotlin.Boolean",
            "isSeeWrong",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamBackActivity",
            "isSeeWrong",
            false,
            "No desc."
            )
          )
          if (value != null) {
            thisObj.isWrongMode = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

      }
    }
  }

}

/*
 * Fills the Int properties of an ExamFinishActivity from route arguments by asking every parser in
 * TheRouter.parserList, in list order. Each parser gets nine lookups with an empty key, then nine
 * with explicit keys, over the same nine field names. Every non-null result is assigned at once,
 * so for one property the keyed lookup overrides the unkeyed one, and a later parser overrides an
 * earlier one. Null results leave the property untouched. Exceptions are caught per lookup, so one
 * failed field never stops the rest.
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
public object ExamFinishActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by rtdev, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  /**
   * inject ExamFinishActivity
   */
  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Objects of any other type fall through without a single parse call.
    if (obj is ExamFinishActivity) {
      val thisObj = obj
      // Loop order matters because each parser may overwrite what earlier parsers set. If two
      // parsers both return a value for exam_time, the second parser's value is what
      // elapsedSeconds keeps.
      for (injector in TheRouter.parserList) {

        try {
          // This is the first of nine unkeyed lookups. The AutowiredItem carries an empty key plus
          // the field name examTime, and the result goes to elapsedSeconds, so the source name and
          // the target property differ.
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "examTime",
            false,
            ""
            )
          )
          // A null from the parser means no value, and the property keeps its current value,
          // whether that is a default or one set by an earlier lookup.
          if (value != null) {
            thisObj.elapsedSeconds = value
          }
        } catch (e: Exception) {
          // A failure in one lookup is swallowed here, and the following lookups still run;
          // outside debug builds nothing is reported.
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          // This is the unkeyed lookup for fraction. As with numQuestions, ofTime and subject, the
          // name here matches the property it sets.
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "fraction",
            false,
            ""
            )
          )
          if (value != null) {
            thisObj.fraction = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          // noAnswerNum is read into answeredCount, and the keyed lookup further down uses the
          // same name and the same target.
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "noAnswerNum",
            false,
            ""
            )
          )
          if (value != null) {
            thisObj.answeredCount = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "numQuestions",
            false,
            ""
            )
          )
          // numQuestions is stored as returned. Nothing here checks it against the other counts,
          // so any Int the parser yields, including zero or a negative number, is kept.
          if (value != null) {
            thisObj.numQuestions = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "ofTime",
            false,
            ""
            )
          )
          if (value != null) {
            thisObj.ofTime = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          // rightNum feeds score, and both its unkeyed and its keyed lookup target that same
          // property.
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "rightNum",
            false,
            ""
            )
          )
          if (value != null) {
            thisObj.score = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "simulationType",
            false,
            ""
            )
          )
          if (value != null) {
            thisObj.paperType = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "subject",
            false,
            ""
            )
          )
          if (value != null) {
            thisObj.subject = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          // This is the last unkeyed lookup, and wrongNum goes to wrongCount. Every unkeyed lookup
          // for this parser finishes before any keyed one starts.
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "wrongNum",
            false,
            ""
            )
          )
          if (value != null) {
            thisObj.wrongCount = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          // Keyed lookups begin here, with exam_time as the key. Because they run after the
          // unkeyed pass, a non-null keyed value replaces the unkeyed one from the same parser.
          // For example, unkeyed 300 followed by keyed 420 leaves elapsedSeconds at 420.
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "exam_time",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "examTime",
            false,
            "No desc."
            )
          )
          // If the keyed lookup returns null, the unkeyed result from this parser survives.
          if (value != null) {
            thisObj.elapsedSeconds = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "fraction",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "fraction",
            false,
            "No desc."
            )
          )
          if (value != null) {
            thisObj.fraction = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          // The key noAnswerNum again lands in answeredCount, repeating the unkeyed mapping so
          // both passes write the same target.
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "noAnswerNum",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "noAnswerNum",
            false,
            "No desc."
            )
          )
          if (value != null) {
            thisObj.answeredCount = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          // The key num_questions is in snake case, as are exam_time and of_time. The other keyed
          // lookups use the camel-case field name as their key.
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "num_questions",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "numQuestions",
            false,
            "No desc."
            )
          )
          if (value != null) {
            thisObj.numQuestions = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "of_time",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "ofTime",
            false,
            "No desc."
            )
          )
          if (value != null) {
            thisObj.ofTime = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "rightNum",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "rightNum",
            false,
            "No desc."
            )
          )
          if (value != null) {
            thisObj.score = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          // In this keyed simulationType lookup, like its unkeyed twin, the value is written to
          // paperType, not to a property named after the key.
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "simulationType",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "simulationType",
            false,
            "No desc."
            )
          )
          if (value != null) {
            thisObj.paperType = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "subject",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "subject",
            false,
            "No desc."
            )
          )
          if (value != null) {
            thisObj.subject = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

        try {
          // This is the final keyed lookup. After it, the loop moves to the next parser, which can
          // overwrite all nine properties again.
          val value = injector.parse<Int?>(
            "kotlin.Int",

            thisObj,
            AutowiredItem(
            "kotlin.Int",
            "wrongNum",
            0,
            "",
            "com.elnovik.mod_main.ui.exam.ExamFinishActivity",
            "wrongNum",
            false,
            "No desc."
            )
          )
          if (value != null) {
            thisObj.wrongCount = value
          }
        } catch (e: Exception) {
          // Reporting is debug-only here, as for every other lookup; a parser that throws for
          // every key leaves all nine properties unchanged.
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }

      }
    }
  }

}

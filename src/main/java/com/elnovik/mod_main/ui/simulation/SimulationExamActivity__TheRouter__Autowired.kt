/*
 * Sets four Int fields of a SimulationExamActivity (fraction, numQuestions, examDuration and
 * subjectType) from values returned by each parser in TheRouter.parserList, and ignores any other
 * object. Each field is tried twice per parser: first with an item whose second argument is empty,
 * then with one naming its key, such as num_questions or of_time. A non-null result is cast to Int
 * and assigned, so later attempts overwrite earlier ones, while a null leaves the field alone.
 * Each attempt has its own try block, so one failure does not stop the rest.
 */
package com.elnovik.mod_main.ui.simulation

import androidx.annotation.Keep
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

@Keep
object SimulationExamActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is $THEROUTER_APT_VERSION."

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is SimulationExamActivity) {
            val t: SimulationExamActivity = obj
            var value: Any?
            val autowired = com.therouter.TheRouter.parserList
            // If two parsers both return a value for fraction, the second parser's value is the
            // one kept, because each pass of the loop reassigns it.
            for (autowiredItem in autowired) {
                try {
                    value = autowiredItem.parse("kotlin.Int", t, AutowiredItem("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationExamActivity", "fraction", false, ""))
                    if (value != null) {
                        t.fraction = (value as Int)
                    }
                } catch (e: Exception) {
                    // A failed parse, or a value that is not an Int and so makes the cast throw,
                    // leaves fraction unchanged. The stack trace prints only when
                    // TheRouter.isDebug is true.
                    if (com.therouter.TheRouter.isDebug) e.printStackTrace()
                }
                try {
                    value = autowiredItem.parse("kotlin.Int", t, AutowiredItem("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationExamActivity", "numQuestions", false, ""))
                    if (value != null) {
                        t.numQuestions = (value as Int)
                    }
                } catch (e: Exception) {
                    if (com.therouter.TheRouter.isDebug) e.printStackTrace()
                }
                try {
                    value = autowiredItem.parse("kotlin.Int", t, AutowiredItem("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationExamActivity", "ofTime", false, ""))
                    if (value != null) {
                        // The item names the field ofTime, but the value is stored in
                        // examDuration, and this line is the only place the two are linked.
                        t.examDuration = (value as Int)
                    }
                } catch (e: Exception) {
                    if (com.therouter.TheRouter.isDebug) e.printStackTrace()
                }
                try {
                    value = autowiredItem.parse("kotlin.Int", t, AutowiredItem("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationExamActivity", "subject", false, ""))
                    if (value != null) {
                        // In the same way, the item named subject feeds subjectType.
                        t.subjectType = (value as Int)
                    }
                } catch (e: Exception) {
                    if (com.therouter.TheRouter.isDebug) e.printStackTrace()
                }
                try {
                    value = autowiredItem.parse("kotlin.Int", t, AutowiredItem("kotlin.Int", "fraction", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationExamActivity", "fraction", false, "No desc."))
                    if (value != null) {
                        t.fraction = (value as Int)
                    }
                } catch (e: Exception) {
                    if (com.therouter.TheRouter.isDebug) e.printStackTrace()
                }
                try {
                    // The key num_questions is tried after the empty-key item above, so when it
                    // yields a value it replaces whatever that attempt set during the same parser
                    // pass.
                    value = autowiredItem.parse("kotlin.Int", t, AutowiredItem("kotlin.Int", "num_questions", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationExamActivity", "numQuestions", false, "No desc."))
                    if (value != null) {
                        t.numQuestions = (value as Int)
                    }
                } catch (e: Exception) {
                    if (com.therouter.TheRouter.isDebug) e.printStackTrace()
                }
                try {
                    value = autowiredItem.parse("kotlin.Int", t, AutowiredItem("kotlin.Int", "of_time", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationExamActivity", "ofTime", false, "No desc."))
                    if (value != null) {
                        t.examDuration = (value as Int)
                    }
                } catch (e: Exception) {
                    if (com.therouter.TheRouter.isDebug) e.printStackTrace()
                }
                try {
                    value = autowiredItem.parse("kotlin.Int", t, AutowiredItem("kotlin.Int", "subject", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationExamActivity", "subject", false, "No desc."))
                    if (value != null) {
                        t.subjectType = (value as Int)
                    }
                } catch (e: Exception) {
                    if (com.therouter.TheRouter.isDebug) e.printStackTrace()
                }
            }
        }
    }
}

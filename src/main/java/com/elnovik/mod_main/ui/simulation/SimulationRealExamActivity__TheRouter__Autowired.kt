/*
 * Copies integer route extras into a SimulationRealExamActivity by asking each parser in
 * TheRouter.parserList for each key and assigning any non-null result to the matching property.
 * Parsers run in list order, so when two of them return a value for the same key, the later one's
 * value stays.
 */
package com.elnovik.mod_main.ui.simulation

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

/**
 * Fills the activity's route parameters from every registered parser.
 */
@Keep
@Suppress("ClassName")
object SimulationRealExamActivity__TheRouter__Autowired {

    @JvmStatic
    val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any other object is ignored, so calling this with the wrong type does nothing.
        if(obj is com.elnovik.mod_main.ui.simulation.SimulationRealExamActivity) {
            for (injector in TheRouter.parserList) {
                try {
                    val value = injector.parse(
                        "kotlin.Int",
                        obj,
                        AutowiredItem(
                            "kotlin.Int",
                            "fraction",
                            0,
                            "",
                            "com.elnovik.mod_main.ui.simulation.SimulationRealExamActivity",
                            "fraction",
                            false,
                            ""
                        )
                    ) as Int?
                    if (value != null) {
                        // A null result leaves the property unchanged, so a missing extra keeps
                        // the activity's default.
                        obj.scorePerQuestion = value
                    }
                } catch (e: Exception) {
                    // The exception is swallowed in every mode; the stack trace prints only in
                    // debug.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                // The other extras the caller sends arrive the same way.
                listOf<Pair<String, (Int) -> Unit>>(
                    "subject" to { obj.subject = it },
                    "of_time" to { obj.durationMinutes = it },
                    "num_questions" to { obj.totalScore = it }
                ).forEach { (key, set) ->
                    try {
                        (injector.parse("kotlin.Int", obj, AutowiredItem("kotlin.Int", key, 0, "",
                            "com.elnovik.mod_main.ui.simulation.SimulationRealExamActivity", key, false, "")) as Int?)?.let(set)
                    } catch (e: Exception) {
                        // Each key has its own try, so a failure on subject still lets of_time and
                        // num_questions be read.
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}

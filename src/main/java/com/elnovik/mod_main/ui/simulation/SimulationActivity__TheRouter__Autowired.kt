/*
 * Fills the subject field of a SimulationActivity from values returned by each parser in
 * TheRouter.parserList, and does nothing for any other object. For every parser it tries two item
 * descriptions in turn. Any non-null result is cast to Int and assigned, so the last parser and
 * item to answer decide the final value.
 */
package com.elnovik.mod_main.ui.simulation

import androidx.annotation.Keep
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

@Keep
object SimulationActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is $THEROUTER_APT_VERSION."

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // An object of another type falls through untouched, so passing the wrong instance fails
        // silently.
        if (obj is SimulationActivity) {
            val t: SimulationActivity = obj
            var value: Any?
            val autowired = com.therouter.TheRouter.parserList
            for (autowiredItem in autowired) {
                try {
                    value = autowiredItem.parse("kotlin.Int", t, AutowiredItem("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationActivity", "subject", false, ""))
                    if (value != null) {
                        t.subject = (value as Int)
                    }
                } catch (e: Exception) {
                    if (com.therouter.TheRouter.isDebug) e.printStackTrace()
                }
                try {
                    // This item carries the key subject and a description. It runs after the
                    // empty-key attempt for the same parser, so a non-null result here replaces
                    // the one just taken.
                    value = autowiredItem.parse("kotlin.Int", t, AutowiredItem("kotlin.Int", "subject", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationActivity", "subject", false, "No desc."))
                    if (value != null) {
                        t.subject = (value as Int)
                    }
                } catch (e: Exception) {
                    if (com.therouter.TheRouter.isDebug) e.printStackTrace()
                }
            }
        }
    }
}

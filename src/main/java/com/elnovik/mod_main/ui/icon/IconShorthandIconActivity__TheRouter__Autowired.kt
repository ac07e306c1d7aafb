/*
 * Copies route arguments into an IconShorthandIconActivity's groupId and title using every parser
 * in TheRouter.parserList. For each parser it tries four lookups: groupId under an empty key and
 * then "group_id", and title under an empty key and then "title". Any non-null result is assigned.
 * A later lookup in the same pass, or a later parser, overwrites an earlier value. Each lookup has
 * its own try block, so one failure does not stop the others.
 */
package com.elnovik.mod_main.ui.icon

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object IconShorthandIconActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // An object of any other type matches no branch, and nothing is set.
        when (obj) {
            is IconShorthandIconActivity -> {
                TheRouter.parserList.forEach {
                    val apt = it
                    // Lookup by empty key. If the "group_id" lookup below also yields a value,
                    // that value wins.
                    try {
                        apt.parse<Int>(
                            "kotlin.Int",
                            obj,
                            AutowiredItem("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandIconActivity", "groupId", false, "")
                        )?.let {
                            val target = obj
                            target.groupId = it
                        }
                    } catch (e: Exception) {
                        // Errors are swallowed and only printed in debug builds, and the field
                        // keeps its previous value.
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                    try {
                        apt.parse<Int>(
                            "kotlin.Int",
                            obj,
                            AutowiredItem("kotlin.Int", "group_id", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandIconActivity", "groupId", false, "No desc.")
                        )?.let {
                            val target = obj
                            target.groupId = it
                        }
                    } catch (e: Exception) {
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                    // title follows the same two-step order: an empty key first, then "title".
                    try {
                        apt.parse<String>(
                            "kotlin.String",
                            obj,
                            AutowiredItem("kotlin.String", "", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandIconActivity", "title", false, "")
                        )?.let {
                            val target = obj
                            target.title = it
                        }
                    } catch (e: Exception) {
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                    try {
                        apt.parse<String>(
                            "kotlin.String",
                            obj,
                            AutowiredItem("kotlin.String", "title", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandIconActivity", "title", false, "No desc.")
                        )?.let {
                            val target = obj
                            target.title = it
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
}

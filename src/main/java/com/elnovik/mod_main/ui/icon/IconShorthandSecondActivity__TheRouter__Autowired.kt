/*
 * Fills an IconShorthandSecondActivity's groupId and title from route arguments, running through
 * each parser in TheRouter.parserList. Each parser is asked four times: for groupId with an empty
 * key and with "group_id", and for title with an empty key and with "title". A non-null answer is
 * written to the field. Later answers replace earlier ones, whether from the same parser or from a
 * later parser. Because each request is wrapped separately, an exception skips only that one field
 * assignment.
 */
package com.elnovik.mod_main.ui.icon

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object IconShorthandSecondActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Only IconShorthandSecondActivity matches, and other objects are ignored.
        when (obj) {
            is IconShorthandSecondActivity -> {
                TheRouter.parserList.forEach {
                    val apt = it
                    // Empty-key lookup first. A value found by the following "group_id" lookup
                    // overrides it.
                    try {
                        apt.parse<Int>(
                            "kotlin.Int",
                            obj,
                            AutowiredItem("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandSecondActivity", "groupId", false, "")
                        )?.let {
                            val target = obj
                            target.groupId = it
                        }
                    } catch (e: Exception) {
                        // The exception is printed only in debug mode. Otherwise it is silently
                        // ignored and groupId is left as it was.
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                    try {
                        apt.parse<Int>(
                            "kotlin.Int",
                            obj,
                            AutowiredItem("kotlin.Int", "group_id", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandSecondActivity", "groupId", false, "No desc.")
                        )?.let {
                            val target = obj
                            target.groupId = it
                        }
                    } catch (e: Exception) {
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                    // The title lookups repeat the same order: an empty key, then "title".
                    try {
                        apt.parse<String>(
                            "kotlin.String",
                            obj,
                            AutowiredItem("kotlin.String", "", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandSecondActivity", "title", false, "")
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
                            AutowiredItem("kotlin.String", "title", 0, "", "com.elnovik.mod_main.ui.icon.IconShorthandSecondActivity", "title", false, "No desc.")
                        )?.let {
                            val target = obj
                            target.title = it
                        }
                    } catch (e: Exception) {
                        // A failed title lookup leaves title at its earlier value, which starts as
                        // an empty string.
                        if (TheRouter.isDebug) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}

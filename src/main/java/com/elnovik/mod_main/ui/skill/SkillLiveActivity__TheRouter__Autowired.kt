/*
 * Fills SkillLiveActivity.courseType using an AutowiredItem that pairs subject with the courseType
 * field. Each TheRouter parser is tried in turn and every non-null Int result overwrites the
 * field, so the last parser that yields a value wins. A parser that throws is skipped, and its
 * stack trace is printed only in debug mode. Objects of any other type are ignored.
 */
package com.elnovik.mod_main.ui.skill

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object SkillLiveActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        when (obj) {
            is SkillLiveActivity -> {
                TheRouter.parserList.forEach {
                    try {
                        it.parse<Int>(
                            "kotlin.Int",
                            obj,
                            AutowiredItem("kotlin.Int", "subject", 0, "", "com.elnovik.mod_main.ui.skill.SkillLiveActivity", "courseType", false, "No desc.")
                        )?.let { value -> obj.courseType = value }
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

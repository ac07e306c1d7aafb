/*
 * Copies route parameters into a SkillPracticeActivity's showZkbx, cid, skillType and subject by
 * asking every parser in TheRouter.parserList to parse each field, keeping the last non-null
 * result.
 */
package com.elnovik.mod_main.ui.skill

import androidx.annotation.Keep
import com.therouter.TheRouter as h_2
import com.therouter.router.AutowiredItem as c_2

@Keep
object SkillPracticeActivity__TheRouter__Autowired {
    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any object that is not a SkillPracticeActivity is ignored without error.
        if (obj is SkillPracticeActivity) {
            // Parsers are tried in list order, and a later parser's non-null result overwrites an
            // earlier one. A null result leaves the field as it was.
            h_2.parserList.forEach {
                // Each field has its own try block, so one failing parse, including a
                // ClassCastException from the as cast, skips only that assignment.
                try {
                    it.parse<Any?>(
                        "kotlin.Boolean",
                        obj,
                        c_2("kotlin.Boolean", "", 0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeActivity", "isShowZhiKan", false, "")
                    )?.apply {
                        obj.showZkbx = this as kotlin.Boolean
                    }
                } catch (e: Exception) {
                    // Failures are silent outside debug mode. With isDebug they are printed but
                    // never rethrown.
                    if (h_2.isDebug) {
                        e.printStackTrace()
                    }
                }
                // This second attempt for showZkbx differs from the first only in its second
                // argument and its trailing string. Whichever attempt a parser answers last
                // decides the value.
                try {
                    it.parse<Any?>(
                        "kotlin.Boolean",
                        obj,
                        c_2("kotlin.Boolean", "isShowZhiKan", 0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeActivity", "isShowZhiKan", false, "No desc.")
                    )?.apply {
                        obj.showZkbx = this as kotlin.Boolean
                    }
                } catch (e: Exception) {
                    if (h_2.isDebug) {
                        e.printStackTrace()
                    }
                }
                // cid, skillType and subject also get two attempts each: here with an empty second
                // argument, then again below with the field name filled in.
                try {
                    it.parse<Any?>(
                        "kotlin.Int",
                        obj,
                        c_2("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeActivity", "cid", false, "")
                    )?.apply {
                        obj.cid = this as kotlin.Int
                    }
                } catch (e: Exception) {
                    if (h_2.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    it.parse<Any?>(
                        "kotlin.Int",
                        obj,
                        c_2("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeActivity", "skillType", false, "")
                    )?.apply {
                        obj.skillType = this as kotlin.Int
                    }
                } catch (e: Exception) {
                    if (h_2.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    it.parse<Any?>(
                        "kotlin.Int",
                        obj,
                        c_2("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeActivity", "subject", false, "")
                    )?.apply {
                        obj.subject = this as kotlin.Int
                    }
                } catch (e: Exception) {
                    if (h_2.isDebug) {
                        e.printStackTrace()
                    }
                }
                // Second pass over cid: a non-null value here replaces the one set by the earlier
                // cid block for the same parser.
                try {
                    it.parse<Any?>(
                        "kotlin.Int",
                        obj,
                        c_2("kotlin.Int", "cid", 0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeActivity", "cid", false, "No desc.")
                    )?.apply {
                        obj.cid = this as kotlin.Int
                    }
                } catch (e: Exception) {
                    if (h_2.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    it.parse<Any?>(
                        "kotlin.Int",
                        obj,
                        c_2("kotlin.Int", "skillType", 0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeActivity", "skillType", false, "No desc.")
                    )?.apply {
                        obj.skillType = this as kotlin.Int
                    }
                } catch (e: Exception) {
                    if (h_2.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    it.parse<Any?>(
                        "kotlin.Int",
                        obj,
                        c_2("kotlin.Int", "subject", 0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeActivity", "subject", false, "No desc.")
                    )?.apply {
                        obj.subject = this as kotlin.Int
                    }
                } catch (e: Exception) {
                    if (h_2.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Identifying strings only; nothing in this object reads them.
     */
    @JvmStatic
    val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"
}

/*
 * Copies five integer values from the routing request into a SkillPracticeResultActivity: cid,
 * practiceNum, wrongNum, kemu and skillType. autowiredInject walks every parser in
 * TheRouter.parserList. For each parser it runs ten reads in a fixed order: first five with an
 * empty key, then five with named keys. Each read hands the parser an AutowiredItem describing the
 * field, casts the result to Int? and writes it only when it is non-null. Later reads and later
 * parsers therefore overwrite earlier ones, and a failed read leaves the field as it was.
 */
package com.elnovik.mod_main.ui.skill

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

@Keep
public object SkillPracticeResultActivity__TheRouter__Autowired {
    @JvmStatic
    public val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

    /**
     * Exposed as a static JVM field alongside TAG; nothing in this object reads either value.
     */
    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    public fun autowiredInject(obj: Any) {
        // Any argument that is not a SkillPracticeResultActivity turns the call into a silent
        // no-op, so callers may pass any object.
        val activity = obj as? SkillPracticeResultActivity ?: return
        // With an empty parserList nothing is assigned and every field keeps its initial value. If
        // two parsers both yield a value for cid, the one later in the list wins because its
        // assignment runs last.
        for (parser in TheRouter.parserList) {
            // run scopes each read so that its try expression yields either the parsed value or
            // null.
            run {
                try {
                    // The as Int? cast sits inside the try, so a parser returning a non-Int value
                    // throws ClassCastException here and is treated like a failed parse instead of
                    // aborting the whole injection.
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "",
                            0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "cid", false,
                            "")) as Int?
                } catch (e: Exception) {
                    // Exceptions are printed only when TheRouter.isDebug is true; otherwise they
                    // are dropped without trace.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    // Null skips the let below, so the field keeps whatever value it had before
                    // this read.
                    null
                }?.let {
                    // The item's field name is cid and the value is written straight into cid.
                    activity.cid = it
                }
            }
            run {
                try {
                    // The item describes currentPracticeAllNum while the result is written to
                    // practiceNum, so renaming either side means editing both this block and the
                    // keyed one below.
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "",
                            0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "currentPracticeAllNum"
                        , false, "")) as Int?
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    null
                }?.let {
                    activity.practiceNum = it
                }
            }
            run {
                try {
                    // Same pairing as above: the item names currentPracticeWrongNum and the value
                    // goes to wrongNum.
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "",
                            0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "currentPracticeWrongNum"
                        , false, "")) as Int?
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    null
                }?.let {
                    activity.wrongNum = it
                }
            }
            run {
                try {
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "",
                            0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "kemu", false,
                            "")) as Int?
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    null
                }?.let {
                    activity.kemu = it
                }
            }
            run {
                try {
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "",
                            0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "skillType", false,
                            "")) as Int?
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    null
                }?.let {
                    activity.skillType = it
                }
            }
            // From here the five reads repeat with a named key and a description. Because they run
            // after the empty-key reads in the same parser pass, a non-null result here replaces
            // one found above. For example, if the empty-key read for kemu gives 1 and the keyed
            // read gives 4, kemu ends as 4.
            run {
                try {
                    // PracticeNum is the key for this read, distinct from the field name
                    // currentPracticeAllNum given later in the item.
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "PracticeNum"
                            , 0, "", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "currentPracticeAllNum"
                        , false, "No desc.")) as Int?
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    null
                }?.let {
                    // practiceNum is assigned twice per parser, and this keyed read is
                    // applied last.
                    activity.practiceNum = it
                }
            }
            run {
                try {
                    // WrongNum keys this read; a null or failed result keeps the wrongNum set by
                    // the earlier block.
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "WrongNum", 0
                            , "", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "currentPracticeWrongNum"
                        , false, "No desc.")) as Int?
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    null
                }?.let {
                    activity.wrongNum = it
                }
            }
            run {
                try {
                    // Here the key matches the field name cid; the kemu and skillType reads below
                    // follow the same pattern.
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "cid", 0
                            , "", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "cid", false,
                            "No desc.")) as Int?
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    null
                }?.let {
                    activity.cid = it
                }
            }
            run {
                try {
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "kemu", 0
                            , "", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "kemu", false,
                            "No desc.")) as Int?
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    null
                }?.let {
                    activity.kemu = it
                }
            }
            run {
                try {
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "skillType", 0
                            , "", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "skillType", false,
                            "No desc.")) as Int?
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    null
                }?.let {
                    // After the loop, skillType holds the last non-null result across all parsers
                    // and both reads. If every read fails or returns null, it keeps its initial
                    // value.
                    activity.skillType = it
                }
            }
        }
    }
}

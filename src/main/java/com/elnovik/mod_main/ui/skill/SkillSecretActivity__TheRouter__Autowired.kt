/*
 * Fills the integer subject of a SkillSecretActivity from routing data. autowiredInject ignores
 * objects of any other type. For each parser in TheRouter.parserList it tries an empty-key read
 * and then a read keyed subject, writing each result only when it is non-null. The final value is
 * therefore the last non-null result in that sequence.
 */
package com.elnovik.mod_main.ui.skill

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

// Autowired代码，勿动
@Keep
public object SkillSecretActivity__TheRouter__Autowired {
    @JvmStatic
    public val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    public fun autowiredInject(obj: Any) {
        // Wrong-type arguments return at once, leaving every object unchanged.
        val activity = obj as? SkillSecretActivity ?: return
        for (parser in TheRouter.parserList) {
            run {
                try {
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "",
                            0, "", "com.elnovik.mod_main.ui.skill.SkillSecretActivity", "subject", false,
                            "")) as Int?
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    null
                }?.let {
                    activity.subject = it
                }
            }
            run {
                try {
                    // Runs after the empty-key read in the same pass. A non-null value here
                    // overrides that read, while an exception or null keeps it.
                    parser.parse("kotlin.Int",
                        activity, AutowiredItem("kotlin.Int", "subject"
                            , 0, "", "com.elnovik.mod_main.ui.skill.SkillSecretActivity", "subject", false, "No desc.")) as Int?
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                    null
                }?.let {
                    activity.subject = it
                }
            }
        }
    }
}

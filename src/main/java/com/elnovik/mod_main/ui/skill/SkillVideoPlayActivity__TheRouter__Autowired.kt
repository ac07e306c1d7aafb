/*
 * Copies route extras into the two injected fields of SkillVideoPlayActivity and ignores any other
 * object. For each parser registered with TheRouter, it tries each field twice: first with an
 * empty key, then with the annotated key. Only non-null results are assigned, so a later attempt
 * or a later parser overrides an earlier value. A failed attempt keeps the field's previous value.
 */
package com.elnovik.mod_main.ui.skill

import androidx.annotation.Keep
import com.therouter.TheRouter as h_2
import com.therouter.router.AutowiredItem as c_2
import com.therouter.router.interceptor.AutowiredParser as a_2

/**
 * Keeps the object intact when code is shrunk.
 */
@Keep
public object SkillVideoPlayActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  /**
   * bind Annotation @Autowired
   */
  @JvmStatic
  public fun autowiredInject(obj: Any): Unit {
    if (obj is SkillVideoPlayActivity) {
      val targetContext: SkillVideoPlayActivity = obj
      // Parsers run in list order, and any non-null result replaces the value set by an earlier
      // parser.
      for (injector: a_2 in h_2.parserList) {
        try {
          // Attempt with an empty key and a default of 0.
          val value: Int? = injector.parse("kotlin.Int", targetContext, c_2("kotlin.Int",
              "", 0, "",
              "com.elnovik.mod_main.ui.skill.SkillVideoPlayActivity", "currentPosition",
              false, ""))
          if (value != null) targetContext.currentPosition = value
        } catch (e: Exception) {
          // Stack traces are printed only in debug mode, and the field is left as it was.
          if (h_2.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          // Runs after the empty-key attempt, so a value under "video_index" wins when both
          // attempts return one.
          val value: Int? = injector.parse("kotlin.Int", targetContext, c_2("kotlin.Int",
              "video_index", 0, "",
              "com.elnovik.mod_main.ui.skill.SkillVideoPlayActivity", "currentPosition",
              false, "No desc."))
          if (value != null) targetContext.currentPosition = value
        } catch (e: Exception) {
          if (h_2.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          // The same empty-key attempt for the JSON list.
          val value: String? = injector.parse("kotlin.String", targetContext, c_2("kotlin.String",
              "", 0, "",
              "com.elnovik.mod_main.ui.skill.SkillVideoPlayActivity", "videoListJson",
              false, ""))
          if (value != null) targetContext.videoListJson = value
        } catch (e: Exception) {
          if (h_2.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          // A value under "video_list" overrides the empty-key result, as for the index.
          val value: String? = injector.parse("kotlin.String", targetContext, c_2("kotlin.String",
              "video_list", 0, "",
              "com.elnovik.mod_main.ui.skill.SkillVideoPlayActivity", "videoListJson",
              false, "No desc."))
          if (value != null) targetContext.videoListJson = value
        } catch (e: Exception) {
          if (h_2.isDebug) {
            e.printStackTrace()
          }
        }
      }
    }
  }
}

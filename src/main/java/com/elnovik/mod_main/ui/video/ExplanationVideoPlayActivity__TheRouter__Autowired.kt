/*
 * Fills ExplanationVideoPlayActivity.videoResultJson from route data using each parser in
 * TheRouter.parserList. For each parser, it tries an empty key and then "video_result". A null
 * result keeps the current value. Exceptions are printed only in debug builds.
 */
package com.elnovik.mod_main.ui.video

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

@Keep
object ExplanationVideoPlayActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    if (obj is ExplanationVideoPlayActivity) {
      for (autowired in TheRouter.parserList) {
        try  {
          obj.videoResultJson = autowired.parse("kotlin.String", obj,
              AutowiredItem("kotlin.String", "", 0, "",
              "com.elnovik.mod_main.ui.video.ExplanationVideoPlayActivity", "videoResultJson", false, "")) as String?
              ?: obj.videoResultJson
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try  {
          // This runs after the empty-key attempt, so a non-null value here wins. With several
          // parsers, the last non-null value wins.
          obj.videoResultJson = autowired.parse("kotlin.String", obj,
              AutowiredItem("kotlin.String", "video_result", 0, "",
              "com.elnovik.mod_main.ui.video.ExplanationVideoPlayActivity", "videoResultJson", false,
              "No desc.")) as String? ?: obj.videoResultJson
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
    }
  }
}

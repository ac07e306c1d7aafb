package com.elnovik.mod_base.web

import androidx.annotation.Keep
import com.therouter.h_2
import com.therouter.router.c_2
import da.a_2
import kotlin.jvm.JvmStatic

@Keep
object WebActivity__TheRouter__Autowired {

  @JvmStatic
  fun autowiredInject(obj: Any) {
    if (obj !is WebActivity) {
      return
    }
    h_2.k().forEach {
      val injectBridge = (it as a_2)
      try {
        val mTitle = injectBridge.a("kotlin.String", obj, c_2("kotlin.String", "", 0, "", "com.elnovik.mod_base.web.WebActivity", "mTitle", false, ""));
        if (mTitle != null){
          obj.title = mTitle as String;
        }
      } catch (e: Exception) {
        if (h_2.s()) {
          e.printStackTrace()
        }
      }
      try {
        val mUrl = injectBridge.a("kotlin.String", obj, c_2("kotlin.String", "", 0, "", "com.elnovik.mod_base.web.WebActivity", "mUrl", false, ""));
        if (mUrl != null){
          obj.url = mUrl as String;
        }
      } catch (e: Exception) {
        if (h_2.s()) {
          e.printStackTrace()
        }
      }
      try {
        val mTitle = injectBridge.a("kotlin.String", obj, c_2("kotlin.String", "title", 0, "", "com.elnovik.mod_base.web.WebActivity", "mTitle", false, "No desc."));
        if (mTitle != null){
          obj.title = mTitle as String;
        }
      } catch (e: Exception) {
        if (h_2.s()) {
          e.printStackTrace()
        }
      }
      try {
        val mUrl = injectBridge.a("kotlin.String", obj, c_2("kotlin.String", "url", 0, "", "com.elnovik.mod_base.web.WebActivity", "mUrl", false, "No desc."));
        if (mUrl != null){
          obj.url = mUrl as String;
        }
      } catch (e: Exception) {
        if (h_2.s()) {
          e.printStackTrace()
        }
      }
    }
  }

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  val TAG: String = "Created by jordanlee, and KSP Version is 1.3.0."
}

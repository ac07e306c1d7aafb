/*
 * Fills bindMobileRequired and vipResource on a VipRenewalActivity from TheRouter's parsers. For
 * each parser in TheRouter.parserList, each field is tried twice: first with an empty key, then
 * with a named key. Any non-null result overwrites the field, so the last successful attempt wins.
 * Exceptions are swallowed and printed only when TheRouter.isDebug is set.
 */
package com.elnovik.mod_main.ui.vip

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

/**
 * @Keep
 * 此注解是告诉Proguard在做代码优化时，保留此类
 * This annotation tells Proguard to keep this class in code optimization
 */
@Keep
object VipRenewalActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.3.0."
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    @JvmStatic
    fun autowiredInject(target: Any) {
        // Targets of any other type are left untouched.
        if (target is VipRenewalActivity) {
            for (p in TheRouter.parserList) {
                try {
                    // This attempt uses an empty key. The next one uses "isNeedBindPhone", and a
                    // non-null result from it replaces this value.
                    val returnValue: Any? = p.parse("kotlin.Boolean", target, AutowiredItem("kotlin.Boolean", "", 0, "", "com.elnovik.mod_main.ui.vip.VipRenewalActivity", "isNeedBindPhone", false, ""))
                    if (returnValue != null) {
                        // A non-Boolean result throws ClassCastException here. The catch below
                        // absorbs it, and the field keeps its earlier value.
                        target.bindMobileRequired = returnValue as Boolean
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val returnValue: Any? = p.parse("kotlin.Boolean", target, AutowiredItem("kotlin.Boolean", "isNeedBindPhone", 0, "", "com.elnovik.mod_main.ui.vip.VipRenewalActivity", "isNeedBindPhone", false, "No desc."))
                    if (returnValue != null) {
                        target.bindMobileRequired = returnValue as Boolean
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val returnValue: Any? = p.parse("kotlin.Int", target, AutowiredItem("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.vip.VipRenewalActivity", "vipResource", false, ""))
                    if (returnValue != null) {
                        target.vipResource = returnValue as Int
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // The key "VipResource" is capitalised differently from the field vipResource.
                    // A null result leaves the value from the attempt above.
                    val returnValue: Any? = p.parse("kotlin.Int", target, AutowiredItem("kotlin.Int", "VipResource", 0, "", "com.elnovik.mod_main.ui.vip.VipRenewalActivity", "vipResource", false, "No desc."))
                    if (returnValue != null) {
                        target.vipResource = returnValue as Int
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

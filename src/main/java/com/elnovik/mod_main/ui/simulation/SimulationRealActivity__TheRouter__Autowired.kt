package com.elnovik.mod_main.ui.simulation

import androidx.annotation.Keep
import com.therouter.TheRouter as h_2
import com.therouter.router.AutowiredItem as c_2

// TheRouter Build. Here is generated code. Do not edit it!
// 路由自动生成的代码，此处不用修改
@Keep
object SimulationRealActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG : String = "Created by jdoe, and KSP Version is 1.3.0."
    @JvmStatic
    val THEROUTER_APT_VERSION : String = "1.3.0"
    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is com.elnovik.mod_main.ui.simulation.SimulationRealActivity) {
            val __targetClass = obj
            for (__interceptor in h_2.parserList) {
                try {
                    val __field = c_2("kotlin.Int", "", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationRealActivity", "subject", false, "")
                    val __res0 = __interceptor.parse("kotlin.Int",__targetClass, __field) as Int?
                    if (__res0 != null) {
                        __targetClass.subject = __res0
                    }
                } catch (e: Exception) { if (h_2.isDebug) e.printStackTrace() }
                try {
                    val __field = c_2("kotlin.Int", "subject", 0, "", "com.elnovik.mod_main.ui.simulation.SimulationRealActivity", "subject", false, "No desc.")
                    val __res0 = __interceptor.parse("kotlin.Int",__targetClass, __field) as Int?
                    if (__res0 != null) {
                        __targetClass.subject = __res0
                    }
                } catch (e: Exception) { if (h_2.isDebug) e.printStackTrace() }
            }
        }
    }
}

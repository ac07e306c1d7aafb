package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.IRouterMapAPT as e
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1252230937 : e {
    override fun init() {
        addRoute()
    }

    companion object {
        /**
         * The JSON lists the same routes that addRoute registers, and COUNT is their number.
         */
        const val ROUTERMAP0 =
            "[{\"path\":\"/basic_module/WebActivity\",\"className\":\"com.elnovik.mod_base.web.WebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mainLocationActivity\",\"className\":\"com.elnovik.mod_main.ui.location.LocationActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"
        const val TAG = "Created by sample_dev, and KSP Version is 1.3.0."

        /**
         * APT Version
         */
        const val THEROUTER_APT_VERSION = "1.3.0"

        /**
         * APT 生成路由表数量
         */
        const val COUNT = 2

        /**
         * APT生成初始化路由表方法
         */
        @JvmStatic
        fun addRoute() {
            // 通过 path 跳转的页面
            addRouteItem(RouteItem("/basic_module/WebActivity", "com.elnovik.mod_base.web.WebActivity", "", ""))
            addRouteItem(RouteItem("/mainLocationActivity", "com.elnovik.mod_main.ui.location.LocationActivity", "", ""))
        }
    }
}

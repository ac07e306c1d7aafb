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
         * The JSON lists the same routes that addRoute registers; COUNT is their number.
         */
        const val ROUTERMAP0 =
            "[{\"path\":\"/basic_module/RefundTutorial\",\"className\":\"com.elnovik.mod_base.web.WebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{\"url\":\"https://api.service.example/?s=V1.Tutorial.Screenshot\",\"title\":\"截图教程\"}},{\"path\":\"/basic_module/VipAgreement\",\"className\":\"com.elnovik.mod_base.web.WebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{\"url\":\"https://api.app.example/?s=V1.Agreement.Vip\",\"title\":\"会员服务协议\"}},{\"path\":\"/basic_module/WebActivity\",\"className\":\"com.elnovik.mod_base.web.WebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleAboutUsActivity\",\"className\":\"com.elnovik.mod_main.ui.user.AboutUsActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleCategoryListActivity\",\"className\":\"com.elnovik.mod_main.ui.category.CategoryListActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleCollectActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillWrongActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleCrashCategoryActivity\",\"className\":\"com.elnovik.mod_main.ui.crash.CrashCategoryActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleCrashVipActivity\",\"className\":\"com.elnovik.mod_main.ui.crash.CrashVipActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleCustomServiceDetailsActivity\",\"className\":\"com.elnovik.mod_main.ui.user.CustomServiceDetailsActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleMainActivity\",\"className\":\"com.elnovik.mod_main.ui.MainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSettingPrivacyActivity\",\"className\":\"com.elnovik.mod_main.ui.user.SettingPrivacyActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSkillPracticeActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillPracticeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSkillPracticeResultActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSkillSecretActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillSecretActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSkillWrongActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillWrongActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleVipHardQuestionActivity\",\"className\":\"com.elnovik.mod_main.ui.vip.VipHardQuestionActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleWebViewActivity\",\"className\":\"com.elnovik.mod_base.web.WebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleWrongQuestionActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillWrongActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mainLocationActivity\",\"className\":\"com.elnovik.mod_main.ui.location.LocationActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"
        const val TAG = "Created by sample_dev, and KSP Version is 1.3.0."

        /**
         * APT Version
         */
        const val THEROUTER_APT_VERSION = "1.3.0"

        /**
         * APT 生成路由表数量
         */
        const val COUNT = 19

        /**
         * APT生成初始化路由表方法
         */
        @JvmStatic
        fun addRoute() {
            // 通过 path 跳转的页面
            addRouteItem(RouteItem("/basic_module/RefundTutorial", "com.elnovik.mod_base.web.WebActivity", "", "").apply { addParams("url", "https://api.service.example/?s=V1.Tutorial.Screenshot"); addParams("title", "截图教程") })
            addRouteItem(RouteItem("/basic_module/VipAgreement", "com.elnovik.mod_base.web.WebActivity", "", "").apply { addParams("url", "https://api.app.example/?s=V1.Agreement.Vip"); addParams("title", "会员服务协议") })
            addRouteItem(RouteItem("/basic_module/WebActivity", "com.elnovik.mod_base.web.WebActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleAboutUsActivity", "com.elnovik.mod_main.ui.user.AboutUsActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleCategoryListActivity", "com.elnovik.mod_main.ui.category.CategoryListActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleCollectActivity", "com.elnovik.mod_main.ui.skill.SkillWrongActivity", "", "").apply { getExtras().putBoolean("isCollectPage", true) })
            addRouteItem(RouteItem("/basic_moduleCrashCategoryActivity", "com.elnovik.mod_main.ui.crash.CrashCategoryActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleCrashVipActivity", "com.elnovik.mod_main.ui.crash.CrashVipActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleCustomServiceDetailsActivity", "com.elnovik.mod_main.ui.user.CustomServiceDetailsActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleMainActivity", "com.elnovik.mod_main.ui.MainActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSettingPrivacyActivity", "com.elnovik.mod_main.ui.user.SettingPrivacyActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSkillPracticeActivity", "com.elnovik.mod_main.ui.skill.SkillPracticeActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSkillPracticeResultActivity", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSkillSecretActivity", "com.elnovik.mod_main.ui.skill.SkillSecretActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSkillWrongActivity", "com.elnovik.mod_main.ui.skill.SkillWrongActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleVipHardQuestionActivity", "com.elnovik.mod_main.ui.vip.VipHardQuestionActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleWebViewActivity", "com.elnovik.mod_base.web.WebActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleWrongQuestionActivity", "com.elnovik.mod_main.ui.skill.SkillWrongActivity", "", ""))
            addRouteItem(RouteItem("/mainLocationActivity", "com.elnovik.mod_main.ui.location.LocationActivity", "", ""))
        }
    }
}

/*
 * Registers a fixed table of fifty route paths with TheRouter's addRouteItem, each path mapped to
 * a fully qualified activity class name. The interface's init hook runs the companion's addRoute,
 * and only addRoute decides what gets registered. ROUTERMAP0 repeats the same table as JSON text,
 * and COUNT records its size. Four entries carry presets: three send the web activity url and
 * title params, and one adds a boolean extra. Several paths resolve to the same class, so routes
 * to one screen differ only by those presets or by the path string.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.IRouterMapAPT as e
import com.therouter.router.addRouteItem

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the built app
 * keeps its name and init as written.
 */
@Keep
class RouterMap__TheRouter__1252230937 : e {
    /**
     * Fulfils the interface hook by registering the whole table and nothing else; calling it twice
     * runs every addRouteItem call twice.
     */
    override fun init() {
        // Goes through the companion's JvmStatic addRoute, so reaching the table through init or
        // calling addRoute statically registers the same items.
        addRoute()
    }

    /**
     * All data and the registering method live in this companion, so they can be used without an
     * instance of the class.
     */
    companion object {
        /**
         * The JSON lists the same routes that addRoute registers; COUNT is their number.
         */
        const val ROUTERMAP0 =
            "[{\"path\":\"/basic_module/RefundTutorial\",\"className\":\"com.elnovik.mod_base.web.WebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{\"url\":\"https://api.service.example/?s=V1.Tutorial.Screenshot\",\"title\":\"截图教程\"}},{\"path\":\"/basic_module/VipAgreement\",\"className\":\"com.elnovik.mod_base.web.WebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{\"url\":\"https://api.app.example/?s=V1.Agreement.Vip\",\"title\":\"会员服务协议\"}},{\"path\":\"/basic_module/WebActivity\",\"className\":\"com.elnovik.mod_base.web.WebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleAboutUsActivity\",\"className\":\"com.elnovik.mod_main.ui.user.AboutUsActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleAccountCancelActivity\",\"className\":\"com.elnovik.mod_main.ui.user.AccountCancelActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleCategoryListActivity\",\"className\":\"com.elnovik.mod_main.ui.category.CategoryListActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleCollectActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillWrongActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleCrashCategoryActivity\",\"className\":\"com.elnovik.mod_main.ui.crash.CrashCategoryActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleCrashVipActivity\",\"className\":\"com.elnovik.mod_main.ui.crash.CrashVipActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleCustomServiceActivity\",\"className\":\"com.elnovik.mod_main.ui.user.CustomServiceActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleCustomServiceDetailsActivity\",\"className\":\"com.elnovik.mod_main.ui.user.CustomServiceDetailsActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleExamBackActivity\",\"className\":\"com.elnovik.mod_main.ui.exam.ExamBackActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleExamFinishActivity\",\"className\":\"com.elnovik.mod_main.ui.exam.ExamFinishActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleExamRecordActivity\",\"className\":\"com.elnovik.mod_main.ui.exam.ExamRecordActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleExplanationVideoPlayActivity\",\"className\":\"com.elnovik.mod_main.ui.video.ExplanationVideoPlayActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleExportUserinfoActivity\",\"className\":\"com.elnovik.mod_main.ui.user.ExportUserinfoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleFeedbackActivity\",\"className\":\"com.elnovik.mod_main.ui.user.FeedbackActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleFeedbackRecordActivity\",\"className\":\"com.elnovik.mod_main.ui.user.FeedbackRecordActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleFeedbackRecordDetailsActivity\",\"className\":\"com.elnovik.mod_main.ui.user.FeedbackRecordDetailsActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleIconShorthandDetailsActivity\",\"className\":\"com.elnovik.mod_main.ui.icon.IconShorthandDetailsActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleIconShorthandFirstActivity\",\"className\":\"com.elnovik.mod_main.ui.icon.IconShorthandFirstActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleIconShorthandIconActivity\",\"className\":\"com.elnovik.mod_main.ui.icon.IconShorthandIconActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleIconShorthandSecondActivity\",\"className\":\"com.elnovik.mod_main.ui.icon.IconShorthandSecondActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleInviteMainActivity\",\"className\":\"com.elnovik.mod_main.ui.invite.InviteMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleInviteMineActivity\",\"className\":\"com.elnovik.mod_main.ui.invite.InviteMineActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleMainActivity\",\"className\":\"com.elnovik.mod_main.ui.MainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleRefundActivity\",\"className\":\"com.elnovik.mod_main.ui.user.RefundActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleRefundDetailsActivity\",\"className\":\"com.elnovik.mod_main.ui.user.RefundDetailsActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleRefundRecordActivity\",\"className\":\"com.elnovik.mod_main.ui.user.RefundRecordActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSettingActivity\",\"className\":\"com.elnovik.mod_main.ui.user.SettingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSettingPrivacyActivity\",\"className\":\"com.elnovik.mod_main.ui.user.SettingPrivacyActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSimulationActivity\",\"className\":\"com.elnovik.mod_main.ui.simulation.SimulationActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSimulationExamActivity\",\"className\":\"com.elnovik.mod_main.ui.simulation.SimulationExamActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSimulationRealActivity\",\"className\":\"com.elnovik.mod_main.ui.simulation.SimulationRealActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSimulationRealExamActivity\",\"className\":\"com.elnovik.mod_main.ui.simulation.SimulationRealExamActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSkillLiveActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillLiveActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSkillPracticeActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillPracticeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSkillPracticeResultActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSkillSecretActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillSecretActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSkillVideoActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillVideoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSkillWrongActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillWrongActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleSkillsVideoPlayActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillVideoPlayActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleUserinfoActivity\",\"className\":\"com.elnovik.mod_main.ui.user.UserinfoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleVerifyCodeLoginActivity\",\"className\":\"com.elnovik.mod_main.ui.login.VerifyCodeLoginActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleVipCenterActivity\",\"className\":\"com.elnovik.mod_main.ui.vip.VipCenterActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleVipHardQuestionActivity\",\"className\":\"com.elnovik.mod_main.ui.vip.VipHardQuestionActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleVipRenewalActivity\",\"className\":\"com.elnovik.mod_main.ui.vip.VipRenewalActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/basic_moduleWebViewActivity\",\"className\":\"com.elnovik.mod_base.web.WebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{\"url\":\"https://api.app.example/?s=V1.Agreement.Vip\",\"title\":\"会员使用协议\"}},{\"path\":\"/basic_moduleWrongQuestionActivity\",\"className\":\"com.elnovik.mod_main.ui.skill.SkillWrongActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mainLocationActivity\",\"className\":\"com.elnovik.mod_main.ui.location.LocationActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"
        /**
         * addRoute builds its items from its own literals and never reads ROUTERMAP0 or COUNT. A
         * route that is added, removed or changed must therefore be edited by hand in addRoute, in
         * the JSON and in COUNT for the three to agree. Today they agree at fifty JSON entries,
         * fifty addRouteItem calls and COUNT = 50.
         */
        const val TAG = "Created by sample_dev, and KSP Version is 1.3.0."

        /**
         * APT Version
         */
        const val THEROUTER_APT_VERSION = "1.3.0"

        /**
         * APT 生成路由表数量
         */
        const val COUNT = 50

        /**
         * APT生成初始化路由表方法
         */
        @JvmStatic
        fun addRoute() {
            // 通过 path 跳转的页面
            addRouteItem(RouteItem("/basic_module/RefundTutorial", "com.elnovik.mod_base.web.WebActivity", "", "").apply { addParams("url", "https://api.service.example/?s=V1.Tutorial.Screenshot"); addParams("title", "截图教程") })
            // Each RouteItem takes the path key first and the target class name second. The two
            // empty strings sit where the JSON has its action and description fields, which are
            // empty in every entry. apply runs both addParams calls on the new item and then
            // returns it, so the item reaches addRouteItem with url and title already set.
            addRouteItem(RouteItem("/basic_module/VipAgreement", "com.elnovik.mod_base.web.WebActivity", "", "").apply { addParams("url", "https://api.app.example/?s=V1.Agreement.Vip"); addParams("title", "会员服务协议") })
            // Registers the same web activity as the two entries above, but with no preset params,
            // unlike those entries and the WebViewActivity path further down.
            addRouteItem(RouteItem("/basic_module/WebActivity", "com.elnovik.mod_base.web.WebActivity", "", ""))
            // From here on, paths join the prefix and the page name with no slash, as in
            // /basic_moduleAboutUsActivity, while the three entries above use /basic_module/ with
            // a slash. The JSON keeps the same spellings.
            addRouteItem(RouteItem("/basic_moduleAboutUsActivity", "com.elnovik.mod_main.ui.user.AboutUsActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleAccountCancelActivity", "com.elnovik.mod_main.ui.user.AccountCancelActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleCategoryListActivity", "com.elnovik.mod_main.ui.category.CategoryListActivity", "", ""))
            // Targets the same class as the SkillWrong and WrongQuestion paths. What sets it apart
            // is the isCollectPage boolean, which goes into the item's extras rather than through
            // addParams. The JSON entry for this path shows an empty params object, so the JSON
            // text does not carry this flag.
            addRouteItem(RouteItem("/basic_moduleCollectActivity", "com.elnovik.mod_main.ui.skill.SkillWrongActivity", "", "").apply { getExtras().putBoolean("isCollectPage", true) })
            // Entries run in ascending path order, the same order as the JSON, with '/' sorting
            // before letters. That is why the three slash paths come first and
            // /mainLocationActivity comes last.
            addRouteItem(RouteItem("/basic_moduleCrashCategoryActivity", "com.elnovik.mod_main.ui.crash.CrashCategoryActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleCrashVipActivity", "com.elnovik.mod_main.ui.crash.CrashVipActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleCustomServiceActivity", "com.elnovik.mod_main.ui.user.CustomServiceActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleCustomServiceDetailsActivity", "com.elnovik.mod_main.ui.user.CustomServiceDetailsActivity", "", ""))
            // The three exam paths register three distinct classes with no presets; like every
            // plain entry, each one is just a path and a class name.
            addRouteItem(RouteItem("/basic_moduleExamBackActivity", "com.elnovik.mod_main.ui.exam.ExamBackActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleExamFinishActivity", "com.elnovik.mod_main.ui.exam.ExamFinishActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleExamRecordActivity", "com.elnovik.mod_main.ui.exam.ExamRecordActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleExplanationVideoPlayActivity", "com.elnovik.mod_main.ui.video.ExplanationVideoPlayActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleExportUserinfoActivity", "com.elnovik.mod_main.ui.user.ExportUserinfoActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleFeedbackActivity", "com.elnovik.mod_main.ui.user.FeedbackActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleFeedbackRecordActivity", "com.elnovik.mod_main.ui.user.FeedbackRecordActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleFeedbackRecordDetailsActivity", "com.elnovik.mod_main.ui.user.FeedbackRecordDetailsActivity", "", ""))
            // The four icon routes map one to one onto four classes in the icon package, and none
            // shares its class with another path.
            addRouteItem(RouteItem("/basic_moduleIconShorthandDetailsActivity", "com.elnovik.mod_main.ui.icon.IconShorthandDetailsActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleIconShorthandFirstActivity", "com.elnovik.mod_main.ui.icon.IconShorthandFirstActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleIconShorthandIconActivity", "com.elnovik.mod_main.ui.icon.IconShorthandIconActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleIconShorthandSecondActivity", "com.elnovik.mod_main.ui.icon.IconShorthandSecondActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleInviteMainActivity", "com.elnovik.mod_main.ui.invite.InviteMainActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleInviteMineActivity", "com.elnovik.mod_main.ui.invite.InviteMineActivity", "", ""))
            // The main screen follows the same prefix pattern as the other pages; its class is the
            // only one here that sits directly in the ui package rather than in a subpackage.
            addRouteItem(RouteItem("/basic_moduleMainActivity", "com.elnovik.mod_main.ui.MainActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleRefundActivity", "com.elnovik.mod_main.ui.user.RefundActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleRefundDetailsActivity", "com.elnovik.mod_main.ui.user.RefundDetailsActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleRefundRecordActivity", "com.elnovik.mod_main.ui.user.RefundRecordActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSettingActivity", "com.elnovik.mod_main.ui.user.SettingActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSettingPrivacyActivity", "com.elnovik.mod_main.ui.user.SettingPrivacyActivity", "", ""))
            // The four simulation paths go to four distinct classes. SimulationReal and
            // SimulationRealExam differ only by the Exam suffix and are registered as separate
            // entries.
            addRouteItem(RouteItem("/basic_moduleSimulationActivity", "com.elnovik.mod_main.ui.simulation.SimulationActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSimulationExamActivity", "com.elnovik.mod_main.ui.simulation.SimulationExamActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSimulationRealActivity", "com.elnovik.mod_main.ui.simulation.SimulationRealActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSimulationRealExamActivity", "com.elnovik.mod_main.ui.simulation.SimulationRealExamActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSkillLiveActivity", "com.elnovik.mod_main.ui.skill.SkillLiveActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSkillPracticeActivity", "com.elnovik.mod_main.ui.skill.SkillPracticeActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSkillPracticeResultActivity", "com.elnovik.mod_main.ui.skill.SkillPracticeResultActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSkillSecretActivity", "com.elnovik.mod_main.ui.skill.SkillSecretActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleSkillVideoActivity", "com.elnovik.mod_main.ui.skill.SkillVideoActivity", "", ""))
            // This is the plain route to the class that the Collect path above also uses; here no
            // extras are set.
            addRouteItem(RouteItem("/basic_moduleSkillWrongActivity", "com.elnovik.mod_main.ui.skill.SkillWrongActivity", "", ""))
            // The path says Skills in the plural while the class is SkillVideoPlayActivity. The
            // registered key is the path string, so it need not follow the class name.
            addRouteItem(RouteItem("/basic_moduleSkillsVideoPlayActivity", "com.elnovik.mod_main.ui.skill.SkillVideoPlayActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleUserinfoActivity", "com.elnovik.mod_main.ui.user.UserinfoActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleVerifyCodeLoginActivity", "com.elnovik.mod_main.ui.login.VerifyCodeLoginActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleVipCenterActivity", "com.elnovik.mod_main.ui.vip.VipCenterActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleVipHardQuestionActivity", "com.elnovik.mod_main.ui.vip.VipHardQuestionActivity", "", ""))
            addRouteItem(RouteItem("/basic_moduleVipRenewalActivity", "com.elnovik.mod_main.ui.vip.VipRenewalActivity", "", ""))
            // Points at the web activity with the same url param as the VipAgreement path but a
            // different title, so the two routes open the same class and address and differ only
            // in the title they pass.
            addRouteItem(RouteItem("/basic_moduleWebViewActivity", "com.elnovik.mod_base.web.WebActivity", "", "").apply { addParams("url", "https://api.app.example/?s=V1.Agreement.Vip"); addParams("title", "会员使用协议") })
            // A third path to the same class as SkillWrong, again with no extras. It adds only
            // another name for reaching that screen, without the collect flag.
            addRouteItem(RouteItem("/basic_moduleWrongQuestionActivity", "com.elnovik.mod_main.ui.skill.SkillWrongActivity", "", ""))
            // The only path with the main prefix rather than basic_module. It is the fiftieth
            // addRouteItem call, which matches COUNT and the JSON length.
            addRouteItem(RouteItem("/mainLocationActivity", "com.elnovik.mod_main.ui.location.LocationActivity", "", ""))
        }
    }
}

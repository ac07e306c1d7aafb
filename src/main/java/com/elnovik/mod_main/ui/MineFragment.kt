/*
 * Profile screen showing the user's avatar, nickname, VIP label, car type, skin name, AI
 * preference rows and order count, and sending taps on to login, the VIP center, the
 * wrong-question list, reminders and dialogs. init draws the view once and asks the
 * activity-scoped view model for orders. initListener wires the click handlers (each passed 2000)
 * and observers on bus keys and orderInfoList. onResume reapplies the VIP and AI states. Nothing
 * is cached here: refresh and refreshAIHint reread UserManager and AppConfig each time, so both
 * are safe to call again after any change.
 */
package com.elnovik.mod_main.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.FragmentMineBinding
import com.elnovik.mod_main.widget.dialog.SwitchCarTypeDialog
import kotlinx.coroutines.launch
import router.AppRouter
import user.UserManager

@SuppressLint("UnsafeOptInUsageError", "SetTextI18n")
class MineFragment : BaseBindFragment<FragmentMineBinding>() {

    /**
     * Scoped to the hosting activity, so orderInfoList and refreshOrderList are shared with
     * anything else using that activity's MainViewModel.
     */
    val mViewModel: MainViewModel by activityViewModels()

    override fun init(savedInstanceState: Bundle?) {
        // There is no else branch; for non-VIP users the label and button keep their layout
        // defaults.
        if (UserManager.isSuperVip()) {
            binding.tvVipLevelTxt.text = "会员"
            binding.tvImmediateVip.isVisible = false
        }
        log("主页",UserManager.getCurrentUserBean(), UserManager.getAppData())
        // The info request is fired but not awaited; refresh() below draws whatever UserManager
        // holds at this moment.
        if (UserManager.isLogin() && UserManager.isEyepetizerUser()) {
            log("强制刷新用户信息")
            UserManager.eyepetizerRequestUserInfo()
        }
        refresh()
        refreshAIHint()
        mViewModel.refreshOrderList(false)
    }

    private fun refreshAIHint() {
        // The rows are exclusive: when aiPreferenceByAuto is true the hint row is hidden and both
        // auto rows are shown, and when it is false the reverse.
        binding.llHintAutoContent.isVisible = !AppConfig.AppConfigInfo.aiPreferenceByAuto
        binding.llAuto.isVisible = AppConfig.AppConfigInfo.aiPreferenceByAuto
        binding.llAutoDaytime.isVisible = AppConfig.AppConfigInfo.aiPreferenceByAuto
    }

    override fun initListener() {
        binding.llMenuSetting.click(2000) {
            /** 设置 */
            mViewModel.onSettingClick()
        }

        // When the user is already logged in, tapping the avatar does nothing.
        binding.ivMineUserAvatar.click(2000) {
            if (!UserManager.isLogin()) {
                triggerLogin()
            }
        }

        binding.llMenuLogin.click(2000) {
            /** 触发登录 */
            triggerLogin()
        }

        binding.llMenuCarType.click(2000) {
            /** 车型 */
            DialogFragmentHelper.showInFragment(SwitchCarTypeDialog().apply {
                // The callback holds the dialog instance so that it can dismiss it once a car type
                // is chosen or the dialog is closed.
                this.setCallback(CarTypeCallback(this))
            }, this)
        }

        binding.tvImmediateVip.click(2000) {
            // 会员中心
            if (UserManager.isLogin()) {
                // Logged-out users are sent to login instead; the wrong-question and reminder
                // entries below follow the same pattern.
                AppRouter.build("/basic_moduleVipCenterActivity").withInt("VipResource", 13).navigation()
            } else {
                triggerLogin()
            }
        }

        binding.lllMineQuestion.click(2000) {
            // 错题
            if (UserManager.isLogin()) {
                AppRouter.build("/basic_moduleSkillWrongActivity").navigation()
            } else {
                triggerLogin()
            }
        }

        binding.lllMineReminder.click(2000) {
            // 提醒
            if (UserManager.isLogin()) {
                ActivityUtils.startActivity(Intent(requireActivity(),MineReminderActivity::class.java))
            } else {
                triggerLogin()
            }
        }

        binding.llMenuHelp.click(2000) {
            /** 帮助反馈 */
        }

        /** 所有的登录态事件 */
        LiveDataBus.with(BusKey.BUS_KEY_LOGIN_STATE_CHANGE).observe(viewLifecycleOwner) {
            // Any login-state change redraws the header; if the user is now logged out, the login
            // activity is also started inside lifecycleScope.
            refresh()
            if (!UserManager.isLogin()) {
                lifecycleScope.launch {
                    ActivityUtils.startActivity(
                        Intent(requireActivity(), MeUserLoginActivity::class.java)
                    )
                }
            }
        }

        /** 需要触发登录 */
        LiveDataBus.with(BusKey.BUS_KEY_NEED_GET_PROGRESS).observe(viewLifecycleOwner) {
            // The payload is a Boolean; login is triggered only when it is true and no user is
            // logged in.
            if (!UserManager.isLogin() && it) {
                triggerLogin()
            }
        }

        // 我的页面：AI倾向
        binding.llAuto.click(2000) {
            // The dialog opens while the preference is switched off. The preference is saved
            // before refreshAIHint so that the rows read the new value, and then false is posted
            // for other observers.
            DialogFragmentHelper.showInFragment(SwitchAIDialog(), this)
            AppConfig.setAiPreferenceByAuto(false)
            refreshAIHint()
            LiveDataBus.with(BusKey.BUS_KEY_SET_AI_TENDENCY_AUTO).postValue(false)
        }

        // 我的页面：AI倾向-自动
        binding.llHintAutoContent.click(2000) {
            // This is the reverse of the auto row: the preference is saved as true, the rows are
            // swapped back, and true is posted.
            AppConfig.setAiPreferenceByAuto(true)
            refreshAIHint()
            LiveDataBus.with(BusKey.BUS_KEY_SET_AI_TENDENCY_AUTO).postValue(true)
        }

        mViewModel.orderInfoList.observe(viewLifecycleOwner) {
            // Shows the list size, so three orders display "3".
            binding.tvMineVipExperient.text = it.size.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        // Repeated from init so that a user who became VIP while away sees the change on return.
        if (UserManager.isSuperVip()) {
            binding.tvVipLevelTxt.text = "会员"
            binding.tvImmediateVip.isVisible = false
        }

        /** 各种显隐逻辑 */
        refreshAIHint()
        if(UserManager.isLogin()){
            // Unlike init, this refresh is only requested when a user is logged in.
            mViewModel.refreshOrderList(false)
        }
    }

    // 刷新
    private fun refresh() {
        if (UserManager.isLogin()) {
            /** 用户头像 */
            binding.ivMineUserAvatar.load(UserManager.getCurrentUserInfo()?.portrait ?: UserManager.DEFAULT_AVATAR) {
                placeholder(R.drawable.ic_main_default_icon)
                error(R.drawable.ic_main_default_icon)
                transformations(CircleCropTransformation())
            }
            /** 用户昵称 */
            binding.tvMineUserName.text = UserManager.getCurrentUserInfo()?.name

            /** 立即登录 */
            binding.llMenuLogin.setBackgroundResource(R.drawable.bg_main_mine_menu_login_hide)
            binding.ivLoginRight.isVisible = false
        } else {
            /** 不登录的默认头像 */
            binding.ivMineUserAvatar.load(UserManager.DEFAULT_AVATAR) {
                placeholder(R.drawable.ic_main_default_icon)
                error(R.drawable.ic_main_default_icon)
                transformations(CircleCropTransformation())
            }
            /** 不登录的默认昵称 */
            binding.tvMineUserName.text = "点击登录"

            /** 立即登录 */
            binding.llMenuLogin.setBackgroundResource(R.drawable.bg_main_mine_menu_login)
            binding.ivLoginRight.isVisible = true
        }

        /** 辅助功能-换肤 */
        binding.tvSkin.text = AppConfig.DrawerBackground.entries.find { it.index == AppConfig.CarWallpaper.currentSelectBackgroundIndex }?.imageName

        /** 辅助功能-车型 */
        binding.tvCar.text = if (UserManager.getCarType() == 1) "轻享版" else "标准版"

        // Types 1, 2, 3 and 25 overwrite the label. The else branch only yields a string without
        // assigning it, so any other type, such as 4, keeps the "标准版" set on the line above.
        when (UserManager.getCarType()) {
            1 -> binding.tvCar.text = "轻享版"
            2 -> binding.tvCar.text = "搭载版"
            3 -> binding.tvCar.text = "异步版"
            25 -> binding.tvCar.text = "沙箱版"
            else -> "标准版"
        }

        /** Auto */
        binding.tvAutoDaytime.text = if (UserManager.getPreferenceUseValue() == 0) "自动" else "只使用白天"
    }

    private fun triggerLogin() {
        // Opens the login screen through the ARouter path.
        ARouter.getInstance().build(RouterPath.MODULE_BASIC_USER_LOGIN_ACTIVITY_PATH).navigation()
    }

    /** 车型切换的回调 */
    class CarTypeCallback(private val dialogFragment: DialogFragment) : CallBackUtil.CarTypeUpdateListener {
        /**
         * The choice is stored in both AppConfig.carType and the wallpaper index before the dialog
         * closes; tvCar is not redrawn here but only on the next refresh().
         */
        override fun onUpdate(carType: Int) {
            /** 保存当前选择 */
            AppConfig.carType = carType
            AppConfig.CarWallpaper.currentSelectCarTypeIndex = carType
            AppConfig.CarWallpaper.currentCarTypeDialogShow = false
            dialogFragment.dismiss()
        }

        override fun onDismiss() {
            // When the dialog is closed without a choice, only the shown flag is cleared and
            // nothing is saved.
            AppConfig.CarWallpaper.currentCarTypeDialogShow = false
            dialogFragment.dismiss()
        }

    }
}

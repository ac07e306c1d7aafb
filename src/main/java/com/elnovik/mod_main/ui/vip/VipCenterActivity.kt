package com.elnovik.mod_main.ui.vip

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.elnovik.mod_base.base.showToast
import com.elnovik.mod_main.R
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter
import util.ToastUtil

/**
 * Opens the VIP agreement page in the web activity and ignores further clicks until delayMillis
 * has passed.
 */
class AgreementClickListener2(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delayMillis : Long):View.OnClickListener{
    override fun onClick(v: View?) {
        // The check and set of isSingleClick run on the main thread with no suspension point
        // between them, so a second click's coroutine always sees the flag already set.
        MainScope().launch {
            if (!isSingleClick.element) {
                val bundle = Bundle()
                bundle.putString("url", "https://api.vipagreement.example/?s=V1.Agreement.Vip")
                AppRouter.navigate("/basic_module/WebActivity", bundle)
                // The flag goes up only after navigating and is cleared after delayMillis. If the
                // same BooleanRef is given to several listeners, one click blocks all of them for
                // that window.
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
class TabOneClickListener(private val isSingleClick: Ref.BooleanRef,
                          private val thisClick: View,
                          private val delayMillis: Long,private val activity : VipCenterActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        MainScope().launch {
            if (!isSingleClick.element) {
                // Keeps exactly one of the two tabs selected.
                activity.mBinding.tabOne.isSelected = true
                activity.mBinding.tabTwo.isSelected = false
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
class TabTwoClickListener(private val isSingleClick: Ref.BooleanRef,
                          private val thisClick: View,
                          private val delayMillis: Long,private val activity : VipCenterActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        MainScope().launch {
            if (!isSingleClick.element) {
                activity.mBinding.tabOne.isSelected = false
                activity.mBinding.tabTwo.isSelected = true
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
/**
 * Switches the purchase to the experience plan and tells the user which benefit it lacks for the
 * current vipResource.
 */
class ExperienceVipClickListener(private val isSingleClick: Ref.BooleanRef,
                                 private val thisClick: View,
                                 private val delayMillis: Long,private val activity : VipCenterActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        MainScope().launch {
            if (!isSingleClick.element) {
                val paytype = activity.vipInfo?.experience_vip?.paytype
                // vipInfo has not loaded yet, so there is no plan to select. The page stays as it
                // is.
                if (paytype == null) {
                    ToastUtil.showToast("暂未请求到会员套餐,请重新进入vip页面")
                } else {
                    activity.payType = paytype
                    activity.hasDiscount = false
                    activity.selectPayTab(0)
                    activity.mBinding.ivVipRight.setImageResource(R.mipmap.vip_right_normal)
                    if (activity.vipResource == 7) {
                        if (UserManager.user().page(6).isPageB) {
                            activity.showToast("体验会员不包含考试真题权益噢")
                        } else {
                            activity.showToast("体验会员不包含考前密卷权益噢")
                        }
                    } else if (activity.vipResource == 20) {
                        activity.showToast("体验会员不包含难题攻克权益噢")
                    } else if (activity.vipResource == 6) {
                        activity.showToast("体验会员不包含真实考场模拟权益噢")
                    } else if (activity.vipResource == 9 ||
                        activity.vipResource == 11 ||
                        activity.vipResource == 8 ||
                        activity.vipResource == 10
                    ) {
                        ToastUtil.showToast("体验会员不包含科二科三视频权益噢")
                    }
                }
                // The flag is set even when paytype is null, so the toast cannot repeat within
                // delayMillis.
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
class SeniorVipClickListener(private val isSingleClick: Ref.BooleanRef,
                                 private val thisClick: View,
                                 private val delayMillis: Long,private val activity : VipCenterActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        MainScope().launch {

            if (!isSingleClick.element) {
                val paytype = activity.vipInfo?.senior_vip?.paytype
                if (paytype == null) {
                    ToastUtil.showToast("暂未请求到会员套餐,请重新进入vip页面")
                } else {
                    activity.payType = paytype
                    // Choosing a plan clears hasDiscount before selectPayTab runs.
                    activity.hasDiscount = false
                    activity.selectPayTab(1)
                    activity.mBinding.ivVipRight.setImageResource(R.mipmap.vip_right_normal)
                }

                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
class TouchConsumingListener:View.OnTouchListener{
    /**
     * Returning true consumes every touch event, so the view's own touch handling and click
     * listeners never receive it.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true

}

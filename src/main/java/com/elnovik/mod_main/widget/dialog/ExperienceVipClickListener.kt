/*
 * Handles a tap on the trial-membership option of VipOpenDialogB on the main thread. When the
 * dialog's vipInfo is loaded, it makes the trial plan and its pay type the selection, sets the
 * header image and selects tab 0. It then shows a toast chosen by the dialog's source. A shared
 * BooleanRef debounces taps for `delay` milliseconds.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import com.elnovik.mod_main.R
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ToastUtil

internal class ExperienceVipClickListener(
    private var isSingleClick: Ref.BooleanRef,
    private var thisClick: View,
    private var delay: Long,
    private val owner: VipOpenDialogB,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 协程，在 主线程运行
        MainScope().launch {
            // The flag is checked here and set further down within one main-thread coroutine with
            // nothing suspending in between, so a second tap cannot pass this check before it is
            // raised.
            if (isSingleClick.element) {
                return@launch
            }
            owner.vipInfo?.let {
                // The !! throws if experience_vip or its paytype is null, even though vipInfo
                // itself was checked.
                owner.setPayType(owner.vipInfo?.experience_vip?.paytype!!)
                owner.setSelectedVip(it.experience_vip!!)
                owner.setUpgrade(false)
                owner.mBinding.B.setImageResource(R.mipmap.ic_vip_rights_experience)
                owner.selectVipTab(0)
            }
            owner.mBinding.I.setImageResource(R.mipmap.vip_right_normal)
            // A source not listed here gets no toast.
            when {
                owner.source == 7 -> {
                    val vipRight = UserManager.getAccount().getVipRight(6)
                    if (vipRight.isPageB()) {
                        ToastUtil.showMsg("体验会员不包含考试真题权益噢")
                    } else {
                        ToastUtil.showMsg("体验会员不包含考前密卷权益噢")
                    }
                }
                owner.source == 20 -> {
                    ToastUtil.showMsg("体验会员不包含难题攻克权益噢")
                }
                owner.source == 6 -> {
                    ToastUtil.showMsg("体验会员不包含真实考场模拟权益噢")
                }
                owner.source == 9 ||
                        owner.source == 11 ||
                        owner.source == 8 ||
                        owner.source == 10 -> {
                    ToastUtil.showMsg("体验会员不包含科二科三视频权益噢")
                }
            }
            isSingleClick.element = true
            delay(delay)
            isSingleClick.element = false
        }
    }
}

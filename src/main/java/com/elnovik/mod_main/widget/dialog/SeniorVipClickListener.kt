/*
 * Handles a tap on the senior-membership option of VipOpenDialogB. When vipInfo is loaded, it
 * takes the pay type from senior_vip, passes permanent_vip to setSelectedVip, clears the upgrade
 * flag, sets the header image and selects tab 1.
 */
package com.elnovik.mod_main.widget.dialog

import android.view.View
import com.elnovik.mod_main.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SeniorVipClickListener(
    private var isSingleClick: Ref.BooleanRef,
    private var thisClick: View,
    private var delay: Long,
    private val owner: VipOpenDialogB,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 协程，在 主线程运行
        MainScope().launch {
            if (isSingleClick.element) {
                return@launch
            }
            owner.vipInfo?.let {
                // The !! throws if senior_vip or its paytype is null, even though vipInfo itself
                // was checked.
                owner.setPayType(owner.vipInfo?.senior_vip?.paytype!!)
                owner.setSelectedVip(it.permanent_vip)
                owner.setUpgrade(false)
                owner.mBinding.B.setImageResource(R.mipmap.ic_vip_rights_high)
                owner.selectVipTab(1)
            }
            owner.mBinding.I.setImageResource(R.mipmap.vip_right_normal)
            //设置按钮时间间隔 防止重复点击
            isSingleClick.element = true
            delay(delay)
            isSingleClick.element = false
        }
    }
}

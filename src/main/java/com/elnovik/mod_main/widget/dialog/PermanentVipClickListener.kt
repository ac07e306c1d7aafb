package com.elnovik.mod_main.widget.dialog

import android.view.View
import com.elnovik.mod_main.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PermanentVipClickListener(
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
                owner.setPayType(owner.vipInfo?.permanent_vip?.paytype!!)
                owner.setSelectedVip(owner.vipInfo?.permanent_vip)
                owner.setUpgrade(false)
                owner.mBinding.B.setImageResource(R.drawable.dialog_vip_right_forever_title)
                owner.selectVipTab(2)
            }
            owner.mBinding.I.setImageResource(R.mipmap.vip_right_normal)
            // Raising the shared flag after the work and clearing it after `delay` ms makes any
            // tap in that window return early.
            isSingleClick.element = true
            delay(delay)
            isSingleClick.element = false
        }
    }
}

/*
 * Debounced click handler that switches the VIP screen to the permanent plan by writing the
 * activity's payType, hasDiscount, selected pay tab and right-hand image.
 */
package com.elnovik.mod_main.ui.vip

import android.view.View
import com.elnovik.mod_main.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ToastUtil

class PermanentVipClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val targetView: View,
    private val delayMillis: Long,
    private val activity: VipCenterActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            // Ignore clicks until the previous click's delay has passed
            if (isSingleClick.element) return@launch

            // This is null if vipInfo is not loaded, permanent_vip is absent or paytype is null.
            // In each of these cases a toast is shown instead.
            val foreverPayType = activity.vipInfo?.permanent_vip?.paytype
            if (foreverPayType == null) {
                ToastUtil.show("暂无永久会员套餐")
            } else {
                activity.payType = foreverPayType
                activity.hasDiscount = true
                activity.selectPayTab(2)
                activity.binding.ivVipRight.setImageResource(R.mipmap.vip_right_normal)
            }

            // This is reached on both branches, so a tap that only shows the toast also blocks
            // taps for delayMillis.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

/*
 * Debounced tap handler that reads reason, contact and remark text from the refund screen's
 * binding and passes them, with the activity's three image paths, to the view model's
 * submitRefund.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.delay

// 检查是否为单次点击，若是则直接返回
suspend fun submitRefundCoroutine(
    isSingleClick: BooleanRef, // 单次点击标志
    thisClick: View, // 当前点击的视图
    delay: Long, // 延迟时间
    activity: RefundActivity // 退款页面活动实例
){
    if (isSingleClick.element) {
        return
    }

    val refundReason = activity.binding.reasonInput.text.toString() // 获取输入的退款原因
    val contact = activity.binding.contactInput.text.toString() // 获取输入的联系方式
    val remarks = activity.binding.remarkInput.text.toString() // 获取输入的备注

    activity.getViewModel().submitRefund(
        refundReason, contact, remarks,
        activity.examImagePath, activity.infoImagePath, activity.orderImagePath
    ) // 提交退款请求
    // Later taps return before resubmitting until the delay ends and this flag clears.
    isSingleClick.element = true
    delay(delay)
    isSingleClick.element = false
}

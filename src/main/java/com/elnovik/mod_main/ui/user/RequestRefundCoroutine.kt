/*
 * Debounced tap handler that asks the refund activity's view model to request a refund, then
 * blocks repeat taps through the shared flag for delay milliseconds.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.delay

// 检查是否为单次点击，若是则直接返回
suspend fun requestRefundCoroutine(
    isSingleClick: BooleanRef, // 单次点击标志
    thisClick: View, // 当前点击的视图
    delay: Long, // 延迟时间
    activity: RefundActivity // 退款页面活动实例
){
    if (isSingleClick.element) {
        return
    }

    activity.getViewModel().requestRefund() // 请求退款
    isSingleClick.element = true
    delay(delay)
    isSingleClick.element = false
}

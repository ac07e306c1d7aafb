/*
 * Debounced tap handler that finishes the refund activity, then keeps the shared flag true for
 * delay milliseconds so taps in that window return early.
 */
package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.delay

// 检查是否为单次点击，若是则直接返回
suspend fun finishActivityCoroutine(
    isSingleClick: BooleanRef, // 单次点击标志
    thisClick: View, // 当前点击的视图
    delay: Long, // 延迟时间
    activity: RefundActivity // 退款页面活动实例
){
    if (isSingleClick.element) {
        return
    }

    activity.finish() // 完成退款页面活动
    isSingleClick.element = true
    delay(delay)
    isSingleClick.element = false
}

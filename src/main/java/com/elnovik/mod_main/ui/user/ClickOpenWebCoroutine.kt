/*
 * Debounced tap handler that routes to the web page screen, passing a fixed url in a Bundle under
 * the key url.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.delay
import router.AppRouter

// 检查是否为单次点击，若是则直接返回
suspend fun clickOpenWebCoroutine(
    isSingleClick: BooleanRef, // 单次点击标志
    thisClick: View, // 当前点击的视图
    delay: Long // 延迟时间
){
    if (isSingleClick.element) {
        return
    }

    val bundle = Bundle().apply {
        putString("url", "https://api.service.example/?s=V1.Agreement.Vip") // 设置要打开的网页链接
    }

    AppRouter.instance.navigate("/basic_module/WebActivity", bundle) // 导航到 WebActivity，并传递相关参数
    // The flag is set after navigating and before suspending, so taps during the delay return
    // early.
    isSingleClick.element = true
    delay(delay)
    isSingleClick.element = false
}

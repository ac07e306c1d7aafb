package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 替代权限点击监听器。
 * 用于处理替代权限点击操作，防止重复点击，并执行相关权限请求逻辑。
 *
 * @param isSingleClick 是否单次点击标志
 * @param thisClick 点击的视图
 * @param delay 点击延迟时间
 * @param activity 退款页面活动实例
 */
class AlternatePermissionListener(private val isSingleClick: BooleanRef, private val thisClick: View, private val delay: Long, private val activity : RefundActivity):View.OnClickListener {


    /**
     * 点击事件处理方法。
     * 当视图被点击时触发，启动一个新的协程来处理替代权限请求操作，并传递点击状态和相关参数。
     *
     * @param v 被点击的视图
     */
    override fun onClick(v: View) {
        // Runs on the main thread. Listeners given the same BooleanRef block each other's clicks
        // until the delay passes.
        MainScope().launch { alternatePermissionCoroutine(isSingleClick, thisClick, delay, activity) }
    }

}

package com.elnovik.mod_main.ui.user

import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 打开网页点击监听器。
 * 用于处理打开网页点击操作，防止重复点击。
 *
 * @param isSingleClick 是否单次点击标志
 * @param thisClick 点击的视图
 * @param delay 点击延迟时间
 */
class ClickOpenWebListener(private val isSingleClick: BooleanRef, private val thisClick: View, private val delay: Long):View.OnClickListener {


    /**
     * 点击事件处理方法。
     * 当视图被点击时触发，启动一个新的协程来处理打开网页操作，并传递点击状态和相关参数。
     *
     * @param v 被点击的视图
     */
    override fun onClick(v: View) {
        // Each click launches a new coroutine on the main thread. Clicks only see each other
        // through the shared isSingleClick reference.
        MainScope().launch { clickOpenWebCoroutine(isSingleClick, thisClick, delay) }
    }

}

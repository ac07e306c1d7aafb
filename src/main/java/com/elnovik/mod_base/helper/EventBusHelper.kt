package com.elnovik.mod_base.helper

import org.greenrobot.eventbus.EventBus
import event.BaseEvent

/**
 * @describe EventBus封装类
 */
object EventBusHelper {
    val instance get() = this

    /**
     * 判断组件是否已经注册
     * @param any Any 组件
     * @return Boolean
     */
    fun isRegistered(any: Any?): Boolean {
        // Each method passes its argument unchanged to EventBus.getDefault(); nullable components
        // are forwarded as is.
        return EventBus.getDefault().isRegistered(any)
    }
    /**
     * 注册
     * @param any Any 组件
     */
    fun register(any: Any?) {
        EventBus.getDefault().register(any)
    }
    /**
     * 解除注册
     * @param any Any 组件
     */
    fun unregister(any: Any?) {
        EventBus.getDefault().unregister(any)
    }
    /**
     * 发送消息
     * @param baseEvent BaseEvent 事件
     */
    fun post(baseEvent: BaseEvent) {
        EventBus.getDefault().post(baseEvent)
    }
    /**
     *发送消息  黏性事件
     * @param baseEvent BaseEvent 事件
     */
    fun postSticky(baseEvent: BaseEvent) {
        EventBus.getDefault().postSticky(baseEvent)
    }
}

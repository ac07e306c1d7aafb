package com.elnovik.mod_base.helper

import cf.c_2
import event.BaseEvent

/**
 * @describe EventBus封装类
 */
object EventBusHelper {
    /**
     * 判断组件是否已经注册
     * @param any Any 组件
     * @return Boolean
     */
    fun isRegistered(any: Any?): Boolean {
        // Each method passes its argument unchanged to c_2.f(); nullable components are forwarded
        // as is.
        return c_2.f().o(any)
    }
    /**
     * 注册
     * @param any Any 组件
     */
    fun register(any: Any?) {
        c_2.f().v(any)
    }
    /**
     * 解除注册
     * @param any Any 组件
     */
    fun unregister(any: Any?) {
        c_2.f().A(any)
    }
    /**
     * 发送消息
     * @param baseEvent BaseEvent 事件
     */
    fun post(baseEvent: BaseEvent) {
        c_2.f().q(baseEvent)
    }
    /**
     *发送消息  黏性事件
     * @param baseEvent BaseEvent 事件
     */
    fun postSticky(baseEvent: BaseEvent) {
        c_2.f().t(baseEvent)
    }
}

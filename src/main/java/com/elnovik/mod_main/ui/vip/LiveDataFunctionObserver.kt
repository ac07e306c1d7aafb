/*
 * Wraps a function taking Any? as a LiveData Observer, calling it with each new value; equality
 * and hash code are taken from the wrapped function, so separate wrappers of one equal function
 * are interchangeable.
 */
package com.elnovik.mod_main.ui.vip

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Kotlin函数式LiveData观察者
 *
 * - 基于Kotlin的FunctionAdapter实现
 * - 重写equals和hashCode方法确保正确的相等性判断
 *
 */
class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * 重写equals方法，支持Observer相等性判断
     *
     */
    override fun equals(other: Any?): Boolean {
        // The check is on interfaces, not on this class, so a HardQuestionFunctionObserver holding
        // an equal function also compares equal here.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    /**
     * 重写hashCode方法，与equals方法一致
     *
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}

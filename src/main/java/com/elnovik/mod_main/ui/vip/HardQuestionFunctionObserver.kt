/*
 * Forwards each LiveData value of type DynamicAb? to a wrapped Kotlin function, and exposes that
 * function as its delegate so equality and hashing follow the function, not the wrapper instance.
 */
package com.elnovik.mod_main.ui.vip

import androidx.lifecycle.Observer
import app.database.DynamicAb
import kotlin.jvm.internal.FunctionAdapter

/**
 * Kotlin函数式LiveData观察者
 *
 * - 基于Kotlin的FunctionAdapter实现
 * - 重写equals和hashCode方法确保正确的相等性判断
 *
 */
class HardQuestionFunctionObserver(private val function: (DynamicAb?) -> Unit) :
    Observer<DynamicAb?>, FunctionAdapter {

    override fun onChanged(t: DynamicAb?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * 重写equals方法，支持Observer相等性判断
     *
     */
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter qualifies, even one of another class, so two
        // wrappers around equal function objects are equal and, through hashCode below, hash
        // alike.
        return (other is Observer<*>) &&
                (other is FunctionAdapter) &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * 重写hashCode方法，与equals方法一致
     *
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}

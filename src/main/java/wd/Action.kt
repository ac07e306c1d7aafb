/*
 * A fun interface, so a lambda can serve as the result callback.
 */
package wd

/**
 * 对话框的结果回调类型
 */
fun interface Action<T> {
    fun invoke(): T
}

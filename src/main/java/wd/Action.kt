package wd

/**
 * 对话框的结果回调类型
 */
interface Action<T>

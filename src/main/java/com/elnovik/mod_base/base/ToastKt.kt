package com.elnovik.mod_base.base

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.elnovik.mod_base.ktx.showToast as showContextToast

/**
 * 页面共用的提示、加载框与事件总线开关；BaseActivity 与 BaseFragment 实现
 */
interface ToastKt {
    fun <T : TextView> trimText(t: T): String

    fun showToastRes(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT)

    fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT)

    fun registerBus()

    /** 为 true 时页面注册到 EventBus（页面有 @Subscribe 方法时重写） */
    fun isLogEnabled(): Boolean = false

    fun showLoading(msg: String = "")

    fun dismissLoading()

    fun hideLoading() = dismissLoading()

    fun showToastDialog() = showLoading()

    fun showProgress()
}

/** 不在页面内时的提示：同 Context.showToast */
fun showToast(context: Context?, msg: String) = context.showContextToast(msg)

fun Context.toast(msg: String) = showContextToast(msg)

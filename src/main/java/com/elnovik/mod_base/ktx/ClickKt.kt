package com.elnovik.mod_base.ktx

import android.content.Context
import android.view.View
import android.widget.EditText

/**
 * 防重复点击的几种写法：都落到 [setOnSingleClickDelayed]，delay 毫秒内的再次点击被丢弃
 */
fun View.click(delay: Long = 600, block: (View) -> Unit) = setOnSingleClickDelayed(block, delay)

fun View.clickWithTrigger(delay: Long = 600, block: (View) -> Unit) = setOnSingleClickDelayed(block, delay)

fun View.singleClick(delay: Long = 600, block: (View) -> Unit) = setOnSingleClickDelayed(block, delay)

fun View.setOnSingleClickListener(delay: Long = 600, block: (View) -> Unit) = setOnSingleClickDelayed(block, delay)

fun setOnSingleClickListener(view: View, block: (View) -> Unit) = view.setOnSingleClickDelayed(block)

/** 非扩展写法的 [EditText.hideKeyboard] */
fun hideKeyboard(editText: EditText) = editText.hideKeyboard()

/** 非扩展写法的 [Context.dpToPixels] */
fun dpToPixels(context: Context, dp: Float): Int = context.dpToPixels(dp)

/** 系统是否处于深色模式，同 [Context.isDarkMode] */
val Context.isSystemDarkMode: Boolean get() = isDarkMode()

/** 手机号中间四位打码，如 138****5678；不足 7 位原样返回 */
fun maskPhoneNumber(phone: String?): String {
    if (phone == null || phone.length < 7) return phone ?: ""
    return phone.replaceRange(3, 7, "****")
}

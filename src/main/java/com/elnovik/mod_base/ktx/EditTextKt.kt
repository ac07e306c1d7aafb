/*
 * EditText helpers that bind one IME action to a callback, show or hide the soft keyboard, and
 * report the keyboard height on each layout pass. setOnImeAction calls hideKeyboard after
 * delivering the trimmed text.
 */
package com.elnovik.mod_base.ktx

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

fun EditText.setOnImeAction(imeOptions: Int, callBack: (String) -> Unit){
    setSingleLine()
    setImeOptions(imeOptions)
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeOptions){
            callBack(this.text.toString().trim())
            hideKeyboard()
        }
        // Returning true consumes every editor action, even ones whose actionId differs from
        // imeOptions.
        true
    }
}






fun EditText.observeKeyboardHeight(activity: Activity,fn: (Int) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener {
        //应用可以显示的区域。此处包括应用占用的区域，包括标题栏不包括状态栏
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        //键盘的高度=内容区域的高度-应用可见区域的底部
        val heightDifference = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content).height - rect.bottom
        fn(heightDifference)
    }
}



fun EditText.hideKeyboard(){
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).let {
        // isActive(this) is true only when this view is the IME target. Otherwise focus and the
        // keyboard are left unchanged.
        if (it.isActive(this)){
            this.clearFocus()
            it.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}


// 展示键盘
fun EditText.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    this.requestFocus()
    inputMethodManager.showSoftInput(this, 0)
}

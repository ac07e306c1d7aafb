/*
 * Ignores every share outcome: all four ShareListener callbacks are empty.
 */
package com.elnovik.mod_main.ui

import app.sdk.ShareListener

/**
 * 我的页分享链接的回调：失败提示已由 ShareHelper 显示，这里不再处理
 */
class ShareCallback : ShareListener {
    override fun onStart() {}
    override fun onResult() {}
    override fun onError() {}
    override fun onCancel() {}
}

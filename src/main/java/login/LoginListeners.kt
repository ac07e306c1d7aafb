/*
 * Callback interfaces for one-key login: token results, the login page opening and closing, and
 * taps on other login options.
 */
package login

/**
 * 一键登录回调（LoginUtils.oneKeyLogin）
 */
interface OneKeyLoginListener {
    fun onTokenSuccess(token: String)
    fun onTokenFailed(errorMessage: String)
    fun onLoginPageShown()
    fun onLoginPageClosed()
}

/**
 * 一键登录页上"其他登录方式"的点击：0 = 微信登录，1 = 验证码登录
 */
interface OtherLoginListener {
    fun onOtherLoginClick(type: Int)
}

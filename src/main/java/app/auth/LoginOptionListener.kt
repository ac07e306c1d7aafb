package app.auth

/**
 * 一键登录页上"其他登录方式"的选择：0 = 微信登录，1 = 验证码登录
 */
interface LoginOptionListener {
    fun onOptionSelected(option: Int)
}

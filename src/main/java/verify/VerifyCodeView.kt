/*
 * Callbacks a page implements to show a code countdown: tick, finish, and binding the timer
 * service.
 */
package verify

/**
 * 验证码倒计时的页面回调：VerificationCodeService 计时，登录页显示
 */
interface VerifyCodeView {
    fun onCountdownTick(millisUntilFinished: Long)

    fun onFinish()

    fun bindVerificationService()
}

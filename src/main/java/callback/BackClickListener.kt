/*
 * Two callbacks for the player's back button and its membership button.
 */
package callback

/**
 * 视频播放器顶部按钮的回调：返回、开通会员
 */
interface BackClickListener {
    fun onBackClick()

    fun onVipOpenClick()
}

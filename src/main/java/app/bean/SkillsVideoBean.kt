/*
 * Immutable serializable record for one skills video, carrying its play URL, cover image, length
 * and VIP flag.
 */
package app.bean

import java.io.Serializable

data class SkillsVideoBean(
    val id: Int,
    val title: String,                                   // 视频标题
    val play_url: String,                                // 播放地址
    val length_time: Int,                            // 视频时长
    val coverpic_url: String,                 // 封面图地址
    val is_vip: Int ,                            // 是否vip用户
): Serializable

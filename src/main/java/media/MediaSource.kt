/*
 * A JZDataSource subclass: isLooping reads and writes the inherited looping field, while
 * isCacheEnable is only stored here.
 */
package media

import cn.jzvd.JZDataSource

/**
 * 播放器的数据源：地址、标题，是否循环播放、是否走缓存。
 */
class MediaSource @JvmOverloads constructor(url: String?, title: String? = "") : JZDataSource(url, title) {

    var isLooping: Boolean
        get() = looping
        set(value) {
            looping = value
        }

    var isCacheEnable = false
}

package player

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * 播放器内核：交给 Jzvd.setUp 的媒体接口类，由系统 MediaPlayer 播放数据源的地址。
 */
class VideoCacheHelper(jzvd: Jzvd) : JZMediaSystem(jzvd)

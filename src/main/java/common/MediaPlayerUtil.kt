/*
 * Plays one audio clip at a time, from a URL or from an asset. Each start releases the current
 * player and creates a new one. It sets the source, prepares asynchronously and starts playback
 * once preparation is done. Completion and errors reach the caller's callbacks; the other public
 * names forward to play, playAsset or stop.
 */
package common

import android.content.Context
import android.media.MediaPlayer
import java.io.IOException

/**
 * 题目语音播放：同一时间只放一段，新的播放先停掉上一段
 */
class MediaPlayerUtil(private val context: Context) {
    /**
     * This is null when nothing is playing; at most one player is held.
     */
    private var player: MediaPlayer? = null

    fun playUrl(url: String) = play(url, {}, { _, _ -> })

    /** onComplete 播完时回调，onError 收到 MediaPlayer 的 what/extra */
    fun play(url: String, onComplete: () -> Unit, onError: (Int, Int) -> Unit) =
        start(onComplete, onError) { setDataSource(url) }

    fun playWithCallback(url: String, onComplete: () -> Unit, onError: (Int, Int) -> Unit) = play(url, onComplete, onError)

    /** 播放 assets 里的音频 */
    fun playAsset(name: String) = start({}, { _, _ -> }) {
        // The descriptor is closed by use after setDataSource. The offset and length select the
        // asset's region within the file the descriptor refers to.
        context.assets.openFd(name).use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
    }

    fun playAssets(name: String) = playAsset(name)

    fun stop() {
        // Clearing the field makes a second stop do nothing.
        player?.release()
        player = null
    }

    fun release() = stop()

    private fun start(onComplete: () -> Unit, onError: (Int, Int) -> Unit, source: MediaPlayer.() -> Unit) {
        // The previous player is released before the new one is created, so a new request cuts off
        // the clip that is playing.
        stop()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.source()
        } catch (e: IOException) {
            stop()
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
            return
        }
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.setOnCompletionListener { onComplete() }
        mediaPlayer.setOnErrorListener { _, what, extra ->
            onError(what, extra)
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        mediaPlayer.prepareAsync()
    }
}

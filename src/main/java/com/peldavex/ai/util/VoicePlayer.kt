package com.peldavex.ai.util

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import appContext.AppContextHolder

/**
 * 语音播放（Media3）：同一时间只播一段，新的播放或 [stop] 会结束上一段。
 */
class VoicePlayer private constructor() {

    interface PlayListener {
        fun onComplete(success: Boolean)
    }

    private var player: ExoPlayer? = null
    private var listener: PlayListener? = null

    fun play(filePath: String, listener: PlayListener) {
        stop()
        this.listener = listener
        val p = player ?: ExoPlayer.Builder(AppContextHolder.application).build().also { created ->
            created.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) done(true)
                }

                override fun onPlayerError(error: PlaybackException) = done(false)
            })
            player = created
        }
        p.setMediaItem(MediaItem.fromUri(filePath))
        p.prepare()
        p.play()
    }

    fun stop() {
        listener = null
        player?.stop()
    }

    private fun done(success: Boolean) {
        val l = listener ?: return
        listener = null
        l.onComplete(success)
    }

    companion object {
        val instance: VoicePlayer by lazy { VoicePlayer() }
    }
}

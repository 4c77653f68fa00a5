/*
 * Keeps one ExoPlayer, built on first use, and a StateFlow of VideoCoverState that the player's
 * listener updates when a first frame renders or playback fails, keyed by currentUrl at that
 * moment. Each new holder replaces the companion instance, and the player is created only on the
 * first getPlayer call.
 */
package com.peldavex.ai.util

import android.app.Application
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import appContext.AppContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 应用级单例：持有 ExoPlayer 与视频封面状态。
 */
class VideoPlayerHolder() {
    
    companion object {
        @Volatile
        var instance: VideoPlayerHolder? = null

    }

    private val context: Application = AppContextHolder.get()

    private val _state = MutableStateFlow(VideoCoverState())
    val publicState: StateFlow<VideoCoverState> = _state
    /**
     * Same flow as publicState, but typed as mutable so callers can write the cover state.
     */
    val stateFlow: MutableStateFlow<VideoCoverState> get() = _state

    init {
        instance = this
    }

    @get:JvmName("lazyPlayer")
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build().also { p ->
            p.playWhenReady = true
            // 首帧渲染与播放出错时更新封面状态
            p.addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    // 只有当前 URL 对应解码到首帧后，才通知封面隐藏
                    val u = currentUrl ?: return
                    // Keeps failed from the previous state and sets url to the current one.
                    _state.value = _state.value.copy(url = u, firstFrameRendered = true)
                }

                override fun onPlayerError(error: PlaybackException) {
                    val u = currentUrl ?: return
                    // A blank URL skips cache removal; otherwise the trimmed URL is removed from
                    // VideoCacheManager when an instance exists, and any error there is ignored.
                    u.trim().takeIf { it.isNotEmpty() }?.let { key ->
                        VideoCacheManager.instance?.let { cache -> runCatching { cache.removeResource(key) } }
                    }
                    // 标记当前 URL 播放失败，首帧状态重置
                    _state.value = VideoCoverState(url = u, failed = true)
                }
            })
        }
    }

    private var pendingSource: Any? = null
    var currentUrl: String? = null
    var failed: Boolean = false
    fun getPlayer(): ExoPlayer = player
}

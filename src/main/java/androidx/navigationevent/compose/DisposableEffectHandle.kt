/*
 * Serves as a disposal result whose kind selects the teardown: kind 0 releases a navigation
 * handler and detaches it from its state holder, while any other kind shuts down a video player
 * holder.
 */
package androidx.navigationevent.compose

import androidx.compose.runtime.DisposableEffectResult
import com.peldavex.ai.util.VideoCoverState
import com.peldavex.ai.util.VideoPlayerHolder

// 释放导航事件处理器或视频播放器
class DisposableEffectHandle(
    val owner: Any,
    val kind: Int,
    val value: Any?
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                val handler = owner as ComposeNavigationEventHandler
                val stateHolder = value as NavigationEventState
                handler.release()
                stateHolder.currentHandler = null
            }

            else -> {
                val holder = owner as VideoPlayerHolder
                val session = value
                // The identity check means that a newer session that replaced pendingSource keeps
                // its player running untouched.
                if (holder.pendingSource === session) {
                    holder.player.pause()
                    holder.player.release()
                    holder.currentUrl = null
                    holder.pendingSource = null
                    holder.stateFlow.value = VideoCoverState()
                }
            }
        }
    }
}

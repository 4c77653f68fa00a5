/*
 * Counts started activities to tell when the whole app moves between foreground and background,
 * and switches shared media state at each crossing. The first start after the count was zero turns
 * sound effects on and resumes the background music and any video that was paused. The stop that
 * brings the count back to zero turns sound effects off, marks the music for resuming and pauses
 * both players. The two halves pair up through BackgroundMusic.ready and the video holder's failed
 * flag, which the stop path sets and the start path clears.
 */
package app.list

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.peldavex.ai.util.BackgroundMusic
import com.peldavex.ai.util.HomeMusicState
import com.peldavex.ai.util.SfxManager
import com.peldavex.ai.util.VideoPlayerHolder

// 应用前后台追踪
class ForegroundTracker: Application.ActivityLifecycleCallbacks {

    var startedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Read before the increment, so only the change from 0 to 1 counts as a return. Moving
        // between two activities changes nothing: the new one starts before the old one stops, so
        // the count goes 1 → 2 → 1.
        val wasBackground = startedCount == 0
        startedCount++
        if (wasBackground) {
            SfxManager.enabled = true
            if (BackgroundMusic.ready && !BackgroundMusic.isHeld) {
                // ready is set when the app went to the background. Clearing it first means music
                // resumes once per return; while a screen holds the music, its last resume plays it.
                // If start throws, the failure is swallowed and the state is left unchanged.
                BackgroundMusic.ready = false
                BackgroundMusic.player?.runCatching {
                    start()
                }?.onSuccess {
                    BackgroundMusic.state.value = HomeMusicState(url = BackgroundMusic.state.value.url, isPlaying = true)
                }
            }
            VideoPlayerHolder.instance?.let { holder ->
                if (holder.failed) {
                    holder.failed = false
                    if (holder.currentUrl != null && !holder.stateFlow.value.failed) {
                        holder.getPlayer().play()
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount <= 0) {
            // Clamped so that an unmatched stop cannot leave the count negative.
            startedCount = 0
            SfxManager.enabled = false
            BackgroundMusic.ready = true
            BackgroundMusic.player?.let { mediaPlayer ->
                runCatching {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                    }
                }
            }
            VideoPlayerHolder.instance?.let { holder ->
                if (holder.getPlayer().isPlaying) {
                    // The flag marks a video that this path paused, so the start path resumes only
                    // that video.
                    holder.failed = true
                    holder.getPlayer().pause()
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

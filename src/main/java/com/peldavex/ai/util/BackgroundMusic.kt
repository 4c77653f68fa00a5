/*
 * Plays one looping background track at a time through a single MediaPlayer and publishes the
 * requested url and its playing flag through a StateFlow. play tears down the old player with
 * stop, bumps generation and hands that number to the prepare and error listeners. Because stop
 * bumps generation again, a listener's captured value matches only until the next play or stop.
 * Screens hold playback with pause and let go with resume; stop keeps ready true while any hold
 * remains.
 */
package com.peldavex.ai.util

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber as Logger
import androidx.core.math.MathUtils

object BackgroundMusic {
    /**
     * The active player: play sets it only after setup succeeds, and stop clears it.
     */
    var player: MediaPlayer? = null
    @JvmField
    val state = MutableStateFlow(HomeMusicState())
    val stateFlow: StateFlow<HomeMusicState> = state.asStateFlow()

    @Volatile
    @JvmField
    var volume = 1f

    @Volatile
    var owner: BgmType = BgmType.NONE
    @JvmField
    var generation: Int = 0
    @Volatile
    @JvmField
    var ready = false
    var loaded = false
    val isLoaded: Boolean get() = loaded
    @JvmField
    var lastFailedUrl: String? = null
    @JvmField
    var lastFailTime: Long = 0L
    private var lastPlayTime: Long = 0L

    fun play(url: String?, bgmType: BgmType) {
        if (url.isNullOrBlank()) {
            stop()
            return
        }

        val current = state.value
        if (current.isPlaying && current.url == url) {
            owner = bgmType
            return
        }
        // Example: setup failed at t=10000, so the same url at t=12000 is ignored (2000 < 3000),
        // while at t=13500 it goes ahead.
        if (url == lastFailedUrl && System.currentTimeMillis() - lastFailTime < FAIL_RETRY_DELAY) {
            Logger.w("背景音乐刚播放失败过，%d ms 内不重试：%s", FAIL_RETRY_DELAY, url)
            return
        }

        val now = System.currentTimeMillis()
        // A repeat of the current url within 150 ms only takes ownership; lastPlayTime moves only
        // when a request passes this check.
        if (now - lastPlayTime < PLAY_REQUEST_INTERVAL && current.url == url) {
            owner = bgmType
            return
        }
        lastPlayTime = now

        stop()
        // stop already bumped generation, and this bump gives the new request its own number.
        generation += 1
        val currentGeneration = generation
        owner = bgmType
        state.value = HomeMusicState(url = url, isPlaying = false)

        val playUrl = AudioCache.prefetch(url)
        val localPlayer = MediaPlayer()
        try {
            localPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            localPlayer.setDataSource(playUrl)
            localPlayer.isLooping = true
            localPlayer.setOnPreparedListener(
                BgmPrepareListener(
                    currentGeneration,
                    localPlayer,
                    url
                )
            )
            localPlayer.setOnCompletionListener(BgmCompletionListener())
            localPlayer.setOnErrorListener(
                BgmErrorListener(url, playUrl, currentGeneration, localPlayer))
            localPlayer.prepareAsync()
        } catch (throwable: Exception) {
            Logger.e(throwable, "首页背景音乐准备播放失败 url=%s playUrl=%s", url, playUrl)
            runCatching { localPlayer.release() }
            lastFailedUrl = url
            lastFailTime = System.currentTimeMillis()
            // State is cleared only if no newer play or stop ran during setup, so a later
            // request's state survives.
            if (currentGeneration == generation) stop()
            return
        }
        player = localPlayer
    }

    fun stop() {
        generation += 1
        owner = BgmType.NONE
        // A hold outlives stop: ready stays true while any screen still holds the music.
        ready = pauseOwners.isNotEmpty()
        val target = player
        player = null
        if (target != null) {
            try {
                // The listeners are detached first, so the released player can no longer call back
                // into this object.
                target.setOnPreparedListener(null)
                target.setOnErrorListener(null)
                target.setOnCompletionListener(null)
                target.reset()
                target.release()
            } catch (e: Exception) {
                Logger.e(e, "安全释放背景音乐 MediaPlayer 异常")
            }
        }
        if (state.value != HomeMusicState()) {
            state.value = HomeMusicState()
        }
    }

    private const val FAIL_RETRY_DELAY = 3000L
    private const val PLAY_REQUEST_INTERVAL = 150L

    fun setVolume(volume: Float) {
        // Example: 1.5 becomes 1f and -0.2 becomes 0f; the value is stored even when there is no
        // player.
        val v = MathUtils.clamp(volume, 0f, 1f)
        this.volume = v
        runCatching { player?.setVolume(this.volume, this.volume) }
    }

    /** Screens that hold the music paused; playback resumes when the last one lets go. */
    private val pauseOwners = ArrayList<Any>()

    /** True while some screen holds the music (see [pause]). */
    val isHeld: Boolean @Synchronized get() = pauseOwners.isNotEmpty()

    /**
     * Holds the music for [owner]. While held, ready is true, so a player that finishes preparing
     * is left unstarted.
     */
    @Synchronized
    fun pause(owner: Any) {
        // Owners compare by identity, so one owner holding twice needs only one resume.
        if (pauseOwners.none { it === owner }) pauseOwners.add(owner)
        ready = true
        if (state.value.isPlaying) runCatching { player?.pause() }
    }

    /**
     * Lets go of [owner]'s hold. The last hold released restarts a track that had started; a track
     * that finished preparing while held (and so was left unstarted) is played again.
     */
    @Synchronized
    fun resume(owner: Any) {
        // Example: with A and B holding, resume(A) returns while B keeps the music paused, and
        // resume(B) goes on.
        if (!pauseOwners.removeAll { it === owner } || pauseOwners.isNotEmpty()) return
        ready = false
        val target = player ?: return
        val current = state.value
        if (current.isPlaying) {
            runCatching { target.start() }
        } else if (current.url != null) {
            // A track left unstarted is rebuilt through play under the current owner.
            play(current.url, this.owner)
        }
    }

    /** Loads the sound settings and the sound effects the case screens play. */
    fun prepare(context: Context) {
        SfxSettings.loadSettings(context)
        SfxManager.init(context)
    }
}

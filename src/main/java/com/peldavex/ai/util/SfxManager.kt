/*
 * Plays the app's short sound effects through one SoundPool and a long typewriter sound through a
 * MediaPlayer built on first use, gated by the volume and toggle held in SfxSettings. init must
 * run first; until then soundPool is null and every SoundPool play call does nothing. Callers that
 * pass an owner to playTypewriter must register it, and only the most recently registered owner is
 * heard. A one-second main-thread timer pauses and rewinds the long sound, and stopAll cancels
 * that timer, stops the last short typewriter stream and rewinds the long player.
 */
package com.peldavex.ai.util

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.resources.R.raw as Raw

object SfxManager {

    /**
     * Stack of sound sources compared by identity; the last element is the only one whose
     * owner-tagged typewriter ticks are played.
     */
    private val owners = ArrayList<Any>()

    @Volatile
    var enabled = true

    @Synchronized
    fun register(owner: Any) {
        // 防重复注册
        owners.removeAll { it === owner }
        // Registering an owner already present moves it to the top instead of adding a duplicate.
        owners.add(owner)
    }

    @Synchronized
    fun unregister(owner: Any) {
        // Checked before removal, because afterwards the next owner would already be on top.
        val wasTop = owners.lastOrNull() === owner
        owners.removeAll { it === owner }
        if (wasTop) {
            // 如果退出的是正在发声的来源，立即停音，避免切到下一个来源时还继续响
            stopAll()
        }
    }

    private var soundPool: SoundPool? = null
    private var typewriterSoundId: Int = 0
    private var clickSoundId: Int = 0
    private var stampSoundId: Int = 0
    private var dialogSoundId: Int = 0
    /**
     * Stream id of the latest SHORT typewriter tick, kept so stopAll can stop it; 0 means none.
     * Click, dialog and stamp streams are not recorded here.
     */
    private var activeStreamId: Int = 0
    /**
     * Uptime of the last accepted typewriter tick, used in both modes to drop ticks that arrive
     * too close together.
     */
    private var lastLongPlayTime = 0L

    @Volatile
    var ready = false
    private var appContext: Context? = null
    private var longPlayer: MediaPlayer? = null
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper, so the one-second cut-off of the long sound runs on the main
     * thread whatever thread started the tick.
     */
    private val stopLongTask = Runnable { stopLongPlayer() }

    @Synchronized
    fun init(context: Context) {
        // A later call returns at once, keeping the first pool and its sound ids.
        if (soundPool != null) return

        val pool = SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()

        appContext = context.applicationContext

        // SoundPool.load returns the id at once and decodes in the background, so a play call made
        // right after init may find the sound not yet loaded.
        typewriterSoundId = pool.load(context.applicationContext, Raw.sfx_typewriter3, 1)
        clickSoundId = pool.load(context.applicationContext, Raw.sfx_click, 1)
        stampSoundId = pool.load(context.applicationContext, Raw.sfx_stamp, 1)
        dialogSoundId = pool.load(context.applicationContext, Raw.sfx_dialog, 1)

        soundPool = pool
    }

    fun playTypewriter(owner: Any? = null) {
        if (!enabled) return
        if (owner != null) {
            // With an owner, the tick is dropped unless that owner is on top of the stack; a null
            // owner skips the check.
            val top = synchronized(this) { owners.lastOrNull() }
            if (top !== owner) return
        }
        // With the default settings volume of 0.7 the tick plays at 0.35.
        val vol = SfxSettings.getSfxVolume() * 0.5f // 打字音效衰减到 50%
        if (!SfxSettings.isSpecialSfxEnabled() || vol <= 0f) return

        val now = SystemClock.uptimeMillis()
        val interval = SfxSettings.tickIntervalMs.value
        // The minimum gap is half the tick interval but never under 40 ms: 140 ms gives 70 ms, 60
        // ms gives 40 ms. The timestamp is updated even if the tick then plays nothing.
        if (now - lastLongPlayTime < maxOf(40, interval / 2)) return
        lastLongPlayTime = now

        when (SfxSettings.tickSoundMode.value) {
            TickSoundMode.SHORT -> {
                mainHandler.removeCallbacks(stopLongTask)
                activeStreamId = soundPool?.play(typewriterSoundId, vol, vol, 1, 0, 1f) ?: 0
            }
            TickSoundMode.LONG -> {
                // 长音从头开始播放；最长 1 秒后停止播放
                mainHandler.removeCallbacks(stopLongTask)
                // Rescheduled on every accepted tick, before the isPlaying check, so steady ticks
                // keep pushing the cut-off ahead; it fires one second after the last accepted
                // tick.
                mainHandler.postDelayed(stopLongTask, 1000L)

                var player = longPlayer
                if (player == null) {
                    // Without init there is no context, so LONG mode plays nothing.
                    val ctx = appContext ?: return
                    player = createLongPlayer(ctx)
                    longPlayer = player
                }
                if (player == null) return

                val isPlayingNow = runCatching { player.isPlaying }.getOrDefault(false)
                if (isPlayingNow) return // 上一轮还在播，不叠加

                val ok = runCatching {
                    player.seekTo(0)
                    player.setVolume(vol, vol)
                    player.start()
                    true
                }.getOrDefault(false)

                // A failed start drops the player so the next tick builds a fresh one through
                // createLongPlayer.
                if (!ok) {
                    // 播放失败：释放播放器，下次重新创建
                    mainHandler.removeCallbacks(stopLongTask)
                    runCatching { longPlayer?.release() }
                    longPlayer = null
                }
            }
        }
    }

    /**
     * Builds and synchronously prepares a player for the typewriter resource; any exception,
     * including a null descriptor, yields null.
     */
    private fun createLongPlayer(context: Context): MediaPlayer? {
        return runCatching {
            MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                val afd = context.resources.openRawResourceFd(Raw.sfx_typewriter3)
                    ?: throw IllegalStateException("sfx_typewriter3 打不开")
                // use closes the asset descriptor once setDataSource has taken it.
                afd.use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
                prepare()
                isLooping = false
            }
        }.getOrNull()
    }

    fun playClick() {
        val vol = SfxSettings.getSfxVolume() * 0.8f // 点击音效衰减到 80%
        if (!SfxSettings.isSpecialSfxEnabled() || vol <= 0f) return
        soundPool?.play(clickSoundId, vol, vol, 1, 0, 1f)
    }

    fun playDialog() {
        // Returns without sound until ready is set to true from outside this object.
        if (!ready) return
        val vol = SfxSettings.getSfxVolume() * 0.7f
        if (!SfxSettings.isSpecialSfxEnabled() || vol <= 0f) return
        soundPool?.play(dialogSoundId, vol, vol, 1, 0, 1f)
    }

    fun playStamp() {
        val vol = SfxSettings.getSfxVolume() * 0.9f // 印章音效衰减到 90%
        if (!SfxSettings.isSpecialSfxEnabled() || vol <= 0f) return
        soundPool?.play(stampSoundId, vol, vol, 1, 0, 1f)
    }

    /**
     * Also called from unregister when the top owner leaves.
     */
    fun stopAll() {
        mainHandler.removeCallbacks(stopLongTask)
        activeStreamId.takeIf { it != 0 }?.let {
            runCatching { soundPool?.stop(it) }
            activeStreamId = 0
        }
        stopLongPlayer()
    }

    private fun stopLongPlayer() {
        // Pausing and seeking to 0 keeps the player prepared, so the next LONG tick restarts it
        // without rebuilding it.
        val p = longPlayer ?: return
        runCatching {
            if (p.isPlaying) p.pause()
            p.seekTo(0)
        }
    }
}

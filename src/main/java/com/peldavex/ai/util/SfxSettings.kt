/*
 * Holds the sound settings as Compose state, loads them once from the sfx_settings preferences,
 * and writes changes back through the setters. Readers such as SfxManager read the current values
 * directly. The setters persist only after init has stored the preferences; before that a change
 * lives in memory alone.
 */
package com.peldavex.ai.util

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

object SfxSettings {

    private val _specialSfxEnabled = mutableStateOf(true)
    val specialSfxEnabled: State<Boolean> get() = _specialSfxEnabled

    private val _sfxVolume = mutableStateOf(0.7f) // 默认 70%
    
    /**
     * Exposed read-only but backed by mutableStateOf, so loadSettings casts it to MutableState to
     * write the stored value, clamped to 60..600 ms.
     */
    val tickIntervalMs: State<Int> = mutableStateOf(140)

    private val defaultTickMode = TickSoundMode.LONG
    val tickSoundMode: State<TickSoundMode> = mutableStateOf(defaultTickMode)
    
    // 语音自动播放
    private val _voiceAutoPlay = mutableStateOf(false) // 默认关闭
    val voiceAutoPlay: State<Boolean> get() = _voiceAutoPlay

    /**
     * Makes loadSettings run once per process; later calls keep the in-memory values.
     */
    private var initialized = false

    fun isSpecialSfxEnabled(): Boolean = _specialSfxEnabled.value

    fun getSfxVolume(): Float = _sfxVolume.value

    // The settings screen's names: init keeps the preferences the setters write to.
    private var prefs: SharedPreferences? = null

    /**
     * Calling loadSettings alone reads the values but leaves prefs null, so the setters would not
     * persist.
     */
    fun init(context: Context) {
        prefs = getPrefs(context)
        loadSettings(context)
    }

    val sfxEnabled: Boolean get() = _specialSfxEnabled.value
    /**
     * The JVM name avoids a clash with the getSfxVolume function, which has the same signature as
     * this property's default getter.
     */
    @get:JvmName("sfxVolumeValue")
    val sfxVolume: Float get() = _sfxVolume.value

    fun setSfxEnabled(enabled: Boolean) {
        _specialSfxEnabled.value = enabled
        prefs?.edit()?.putBoolean("special_sfx_enabled", enabled)?.apply()
    }

    fun setSfxVolume(volume: Float) {
        // Clamped to 0..1, so 1.3 is kept and stored as 1.0.
        _sfxVolume.value = volume.coerceIn(0f, 1f)
        prefs?.edit()?.putFloat("sfx_volume", _sfxVolume.value)?.apply()
    }

    fun setVoiceAutoPlay(enabled: Boolean) {
        _voiceAutoPlay.value = enabled
        prefs?.edit()?.putBoolean("voice_auto_play", enabled)?.apply()
    }

    private fun getPrefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(
            "sfx_settings",
            Context.MODE_PRIVATE
        )

    @Synchronized
    fun loadSettings(context: Context) {
        if (initialized) return

        initialized = true

        val prefs = getPrefs(context)
        // Falls back to the click_enabled key, then to true, when special_sfx_enabled was never
        // written.
        _specialSfxEnabled.value = prefs.getBoolean(
            "special_sfx_enabled",
            prefs.getBoolean("click_enabled", true)
        )
        _sfxVolume.value = prefs.getFloat("sfx_volume", 0.7f).coerceIn(0f, 1f)
        _voiceAutoPlay.value = prefs.getBoolean("voice_auto_play", false)
        (tickIntervalMs as MutableState<Int>).value =
            prefs.getInt("tick_interval_ms", 140).coerceIn(60, 600)

        (tickSoundMode as MutableState<TickSoundMode>).value =
            runCatching {
                // A stored name that matches no TickSoundMode constant makes valueOf throw, and
                // the mode falls back to LONG.
                TickSoundMode.valueOf(
                    prefs.getString("tick_sound_mode", defaultTickMode.name).orEmpty()
                )
            }.getOrDefault(defaultTickMode)
    }
}

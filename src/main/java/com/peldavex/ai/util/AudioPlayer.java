/*
 * Plays one audio source at a time through a single MediaPlayer, whose data source comes from
 * AudioCache.prefetch. startPlay stores the callback, drops any current player, captures the
 * generation and prepares a new player asynchronously. AudioPrepareListener,
 * AudioCompletionListener and AudioErrorListener carry that captured number and act only while it
 * still equals generation. releasePlayer and release both increment generation, so every listener
 * of an older player becomes inert. release also notifies the stored callback and resets the audio
 * mode.
 */
package com.peldavex.ai.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import appContext.AppContextHolder;

import timber.log.Timber;

import app.toast.ToastUtil;

/**
 * 音频播放单例
 */
public final class AudioPlayer {

    /**
     * The instance field reads this lazy value in the static initializer, so the object is created
     * when the class loads, and instance and both getInstance methods return the same object.
     */
    public static final kotlin.Lazy<AudioPlayer> lazyInstance = kotlin.LazyKt.lazy(AudioPlayer::new);
    /** The shared instance under the name the Kotlin callers read ({@code AudioPlayer.instance}). */
    public static final AudioPlayer instance = lazyInstance.getValue();
    /**
     * Set by startPlay and cleared by release, so each callback set by startPlay gets onFinished
     * at most once.
     */
    public PlaybackCallback callback;
    /**
     * Example: startPlay raises it from 4 to 5 in releasePlayer and captures 5; a later
     * stopPlayback raises it to 7, so the old player's listeners compare 5 with 7 and return.
     */
    public int generation;
    public MediaPlayer mediaPlayer;

    /**
     * Returns MediaPlayer's duration in milliseconds, or 0 when no player exists or the call
     * throws.
     */
    public int getDuration() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (Throwable th) {
            return 0;
        }
    }

    /**
     * A call from a superseded play is ignored. Otherwise it deletes the cache entry keyed by the
     * original source str so the next play fetches it again, shows a toast, and tears the player
     * down with onFinished(false).
     */
    public final void handlePlayError(String str, int i, String str2) {
        if (i != this.generation) {
            return;
        }

        Timber.e("音源不可播，丢弃缓存下次重新拉取：%s", str2);

        AudioCache.INSTANCE.getClass();
        AudioCache.deleteCache(str);

        ToastUtil.show("音频播放失败");
        releasePlayer();
        release(false);
    }

    /**
     * Ends the current playback: advances generation, detaches and notifies the callback with z,
     * puts the audio mode back to 0, and releases any player that is left. Release errors are
     * swallowed and the field is nulled anyway.
     */
    public void release(boolean z) {
        this.generation++;
        PlaybackCallback playbackCallback = this.callback;
        // Cleared before onFinished, so a release called again from inside the callback cannot
        // notify it twice.
        this.callback = null;
        if (playbackCallback != null) {
            playbackCallback.onFinished(z);
        }

        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        Context context = AppContextHolder.getContext();

        Object systemService = context.getSystemService("audio");
        AudioManager audioManager = null;
        if (systemService instanceof AudioManager) {
            audioManager = (AudioManager) systemService;
        }
        if (audioManager != null) {
            audioManager.setMode(0);
        }

        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Throwable th) {
        }
        this.mediaPlayer = null;
    }

    /**
     * Advances generation even when no player exists, so listeners still pending are made stale.
     * The field is nulled before release so a throwing release leaves no stale reference.
     */
    public void releasePlayer() {
        this.generation++;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }

        this.mediaPlayer = null;
        try {
            mediaPlayer.release();
        } catch (Throwable th) {
        }
    }

    public void startPlay(String str, PlaybackCallback playbackCallback) {
        String str2 = null;
        if (str != null) {
            AudioCache.INSTANCE.getClass();
            str2 = AudioCache.prefetch(str);
        }
        // Set before releasePlayer, which leaves the callback alone, so the new callback stays in
        // place.
        this.callback = playbackCallback;
        releasePlayer();

        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        Context context = AppContextHolder.getContext();

        Object systemService = context.getSystemService("audio");
        AudioManager audioManager = null;
        if (systemService instanceof AudioManager) {
            audioManager = (AudioManager) systemService;
        }
        if (audioManager != null) {
            audioManager.setMode(0);
            // Speakerphone is switched on for every play.
            audioManager.setSpeakerphoneOn(true);
        }

        // Read after releasePlayer's increment, so it identifies this player alone; each listener
        // gets a copy.
        int currentGeneration = this.generation;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AudioAttributes build = new AudioAttributes.Builder().setContentType(2).setUsage(1).build();

            mediaPlayer.setAudioAttributes(build);

            mediaPlayer.setDataSource(str2);

            mediaPlayer.setOnPreparedListener(new AudioPrepareListener(currentGeneration, this, str2, str));

            mediaPlayer.setOnCompletionListener(new AudioCompletionListener(currentGeneration, this));

            mediaPlayer.setOnErrorListener(new AudioErrorListener(currentGeneration, this, str, str2));

            // Stored before prepareAsync so releasePlayer or release can free it while preparation
            // is still pending.
            this.mediaPlayer = mediaPlayer;
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Timber.e(e, "startPlay failed path=%s", str2);
            try {
                mediaPlayer.release();
            } catch (Throwable th) {
            }
            // If generation has moved on, this failure belongs to a superseded play and is
            // dropped.
            if (currentGeneration != this.generation) {
                return;
            }
            handlePlayError(str, currentGeneration, str2);
        }

    }

    /**
     * Stops as a non-natural end: the callback gets onFinished(false) and generation advances by
     * two.
     */
    public void stopPlayback() {
        releasePlayer();
        release(false);
        this.callback = null;
    }

    /**
     * AudioPrepareListener calls onReady after start succeeds; onFinished gets true on natural
     * completion and false on error or stop.
     */
    public interface PlaybackCallback {
        default void onReady() {
        }

        void onFinished(boolean z);
    }

    /** The shared instance (the same as AudioPlayerHolder.getInstance()). */
    public static AudioPlayer getInstance() {
        return AudioPlayerHolder.getInstance();
    }

    public static final class AudioPlayerHolder {

        public static AudioPlayer getInstance() {
            return lazyInstance.getValue();
        }

        /** A [PlaybackCallback] for callers that only handle the finish. */
        public abstract static class SimplePlaybackCallback implements PlaybackCallback {
        }
    }
}

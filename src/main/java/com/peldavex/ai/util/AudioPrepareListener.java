/*
 * Starts an AudioPlayer's MediaPlayer when preparation finishes and then tells the stored callback
 * it is ready, but only while the generation captured in startPlay is still current.
 */
package com.peldavex.ai.util;

import android.media.MediaPlayer;

import timber.log.Timber;

public final class AudioPrepareListener implements MediaPlayer.OnPreparedListener {

    public final int generation;

    public final AudioPlayer player;

    /**
     * The prepared playback path; url is the original source. The argument order is the reverse of
     * AudioErrorListener's.
     */
    public final String path;

    public final String url;

    public AudioPrepareListener(int i, AudioPlayer audioPlayer, String str, String str2) {
        this.generation = i;
        this.player = audioPlayer;
        this.path = str;
        this.url = str2;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioPlayer audioPlayer = this.player;
        int i = audioPlayer.generation;
        int i2 = this.generation;
        if (i2 != i) {
            return;
        }
        Throwable error = null;
        try {
            mediaPlayer.start();
        } catch (Throwable th) {
            error = th;
        }
        if (error != null) {
            Timber.e(error, "音频 start 失败 path=%s", this.path);
            // A failed start goes through handlePlayError, which deletes the cache entry for the
            // original source and advances generation.
            audioPlayer.handlePlayError(this.url, i2, this.path);
        }
        // Checked again because a failed start has advanced generation by then, which suppresses
        // onReady.
        if (i2 != audioPlayer.generation) {
            return;
        }
        AudioPlayer.PlaybackCallback playbackCallback = audioPlayer.callback;
        if (playbackCallback != null) {
            playbackCallback.onReady();
        }
    }
}

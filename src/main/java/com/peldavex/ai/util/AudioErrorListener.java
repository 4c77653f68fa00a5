/*
 * Logs a MediaPlayer error and hands it to AudioPlayer.handlePlayError, only while the generation
 * captured in startPlay is still current.
 */
package com.peldavex.ai.util;

import android.media.MediaPlayer;

import timber.log.Timber;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {

    public final int generation;

    public final AudioPlayer player;

    /**
     * The original source given to startPlay, which keys the cache entry to delete.
     */
    public final String url;

    /**
     * The path returned by AudioCache.prefetch that the player actually opened.
     */
    public final String playUrl;

    public AudioErrorListener(int i, AudioPlayer audioPlayer, String str, String str2) {
        this.url = str;
        this.playUrl = str2;
        this.generation = i;
        this.player = audioPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        Timber.e("音频播放失败 what=%s extra=%s path=%s playUrl=%s", Integer.valueOf(i), Integer.valueOf(i2), this.url, this.playUrl);

        AudioPlayer audioPlayer = this.player;
        int i3 = audioPlayer.generation;
        int i4 = this.generation;
        if (i4 == i3) {
            audioPlayer.handlePlayError(this.url, i4, this.playUrl);
        }
        // Returns true even for stale players, marking the error handled so MediaPlayer does not
        // also call the completion listener.
        return true;
    }
}

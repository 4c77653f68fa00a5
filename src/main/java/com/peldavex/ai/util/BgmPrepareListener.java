/*
 * Starts background music once a MediaPlayer is prepared, if the generation captured at creation
 * still equals BackgroundMusic.generation; a stale player is reset and released instead. For a
 * current player it clears lastFailedUrl, applies the shared volume to both channels, and, unless
 * BackgroundMusic.ready is set, starts playback and publishes a HomeMusicState with the url and
 * true to BackgroundMusic.state.
 */
package com.peldavex.ai.util;

import android.media.MediaPlayer;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class BgmPrepareListener implements MediaPlayer.OnPreparedListener {

    public final int generation;

    public final MediaPlayer mediaPlayer;

    public final String url;

    public BgmPrepareListener(int i, MediaPlayer mediaPlayer, String str) {
        this.generation = i;
        this.mediaPlayer = mediaPlayer;
        this.url = str;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = this.generation;
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        String str = this.url;
        if (i != BackgroundMusic.generation) {
            try {
                // The prepared listener is removed before reset and release, and any exception is
                // swallowed while the stale player is thrown away.
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.reset();
                mediaPlayer.release();
                return;
            } catch (Throwable th) {
                return;
            }
        }

        try {
            // Cleared as soon as a current player prepares, even before start, undoing the mark
            // BgmErrorListener sets on failure.
            BackgroundMusic.lastFailedUrl = null;

            float volume = BackgroundMusic.volume;
            mediaPlayer.setVolume(volume, volume);
            // When ready is already true, the prepared player is not started and no state is
            // published.
            if (!BackgroundMusic.ready) {
                mediaPlayer.start();
                MutableStateFlow<HomeMusicState> stateFlowImpl = BackgroundMusic.state;
                HomeMusicState bgmState = new HomeMusicState(str, true);

                stateFlowImpl.setValue(bgmState);
                return;
            }
        } catch (Exception e) {

            Timber.e(e, "启动背景音乐播放异常");

            if (i == BackgroundMusic.generation) {
                // The captured player, not the callback argument, is stopped, and only if its
                // generation is still current.
                mediaPlayer2.stop();
            }
        }
    }
}

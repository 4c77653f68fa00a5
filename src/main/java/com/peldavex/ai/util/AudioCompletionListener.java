/*
 * Ends AudioPlayer playback when a MediaPlayer finishes, but only if the generation captured in
 * startPlay is still current, so completions from superseded players are ignored.
 */
package com.peldavex.ai.util;

import android.media.MediaPlayer;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int generation;
    public final AudioPlayer player;

    public AudioCompletionListener(int i, AudioPlayer audioPlayer) {
        this.generation = i;
        this.player = audioPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayer audioPlayer = this.player;
        if (this.generation != audioPlayer.generation) {
            return;
        }
        audioPlayer.releasePlayer();
        // After releasePlayer, release(true) advances the generation again and reports
        // onFinished(true), marking a natural end.
        audioPlayer.release(true);
    }
}

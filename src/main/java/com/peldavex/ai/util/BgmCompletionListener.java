/*
 * Background-music completion listener whose body only reads BackgroundMusic.INSTANCE and changes
 * no state.
 */
package com.peldavex.ai.util;

import android.media.MediaPlayer;

public final class BgmCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        BackgroundMusic instance = BackgroundMusic.INSTANCE;
    }
}

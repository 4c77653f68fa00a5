/*
 * Playback callback that ties the shared audio player to two pieces of Compose state. When the
 * player is ready, its duration goes to countState, and when playback ends the dialog flag is
 * cleared.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.j1_2;

import com.peldavex.ai.util.AudioPlayer;

public final class DialogCallback implements AudioPlayer.PlaybackCallback {
    public final j1_2 countState;
    public final MutableState<Boolean> showDialog;

    public DialogCallback(j1_2 state, MutableState<Boolean> mutableState) {
        this.countState = state;
        this.showDialog = mutableState;
    }

    @Override
    public final void onReady() {
        kotlin.s_2 instanceHolder = AudioPlayer.instanceHolder;
        int duration = AudioPlayer.Companion.getInstance().getDuration();
        this.countState.r(duration);
    }

    @Override
    public final void onFinished(boolean result) {
        // The flag is cleared whether or not the result reports success.
        this.showDialog.setValue(false);
    }
}

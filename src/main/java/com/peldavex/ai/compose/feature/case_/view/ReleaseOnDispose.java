/*
 * Supplies the single a() callback of androidx.compose.runtime.l0_2, which reads
 * AudioPlayer.instanceDelegate and calls stopPlayback on the holder's instance.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.util.AudioPlayer;

public final class ReleaseOnDispose implements androidx.compose.runtime.l0_2 {
    @Override
    public final void a() {
        kotlin.s_2 instanceDelegate = AudioPlayer.instanceDelegate;
        ((AudioPlayer.AudioPlayerHolder) null).getInstance().stopPlayback();
    }
}

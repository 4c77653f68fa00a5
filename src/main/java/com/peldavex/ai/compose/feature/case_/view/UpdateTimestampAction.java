/*
 * When invoked, writes the captured timestamp into a state holder, then dispatches the value 1 to
 * the IntCallback.
 */
package com.peldavex.ai.compose.feature.case_.view;

import kotlin.Unit;
import app.ui.nav.IntCallback;

public final class UpdateTimestampAction implements fj.a_2 {
    public final long timestamp;
    public final IntCallback player;
    public final androidx.compose.runtime.l1_2 timestampState;

    public UpdateTimestampAction(
            final long timestamp,
            final IntCallback player,
            final androidx.compose.runtime.l1_2 timestampState
    ) {
        this.timestamp = timestamp;
        this.player = player;
        this.timestampState = timestampState;
    }

    @Override
    public final Object invoke() {
        // The state is written before dispatch, so any code reached from dispatch already reads
        // the new timestamp; the long is stored as a boxed Long.
        timestampState.setValue(Long.valueOf(timestamp));
        player.dispatch(1);
        return Unit.INSTANCE;
    }
}

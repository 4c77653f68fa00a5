/*
 * Calls InviteFriendScreenKt.stepIndicator with the stored index and count each time it is invoked
 * with a composer. It always passes h.a(1) as the final argument, whatever Integer comes in.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MineCountContent implements Function2 {

    public final int index;

    public final int count;

    public MineCountContent(int i,
            int i2,
            int i3) {
        super();
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l_2 composer = (l_2) object;
        ((Integer) object2).getClass();
        // A non-Integer second argument throws ClassCastException on the line above, before this
        // call.
        InviteFriendScreenKt.stepIndicator(
                this.index,
                this.count,
                composer,
                h.a(1)
        );
        return Unit.INSTANCE;
    }
}

/*
 * Replays one VolumeSlider call with the saved float, Function1 and flags each time the callback
 * is invoked with a composer.
 */
package com.peldavex.ai.compose.feature.chat.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatSpacingContent implements Function2 {
    public final Function1 content;
    public final int flags;
    public final float spacing;

    public ChatSpacingContent(float spacing, Function1 content, int flags) {
        this.spacing = spacing;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Integer)changed).getClass();
        // flags | 1 sets bit 0 before h.a, so flags 2 become 3 and flags 3 stay 3.
        final int updatedFlags = androidx.compose.runtime.h.a(this.flags | 1);
        CaseSettingsComposables.VolumeSlider(this.spacing, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

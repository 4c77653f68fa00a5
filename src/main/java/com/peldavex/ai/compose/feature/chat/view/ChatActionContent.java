/*
 * Recomposition callback that keeps the arguments of one ChatBackgroundSection call and replays
 * them on invoke with the composer it is given.
 */
package com.peldavex.ai.compose.feature.chat.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatActionContent implements Function2 {
    public final Object data;
    public final boolean showAvatar;
    public final boolean showTime;
    public final Function1 onItem;
    public final Function0 onLongClick;
    public final Function0 onRetry;
    public final int flags;

    public ChatActionContent(Object data, boolean showAvatar, boolean showTime, Function1 onItem, Function0 onLongClick, Function0 onRetry, int flags) {
        this.data = data;
        this.showAvatar = showAvatar;
        this.showTime = showTime;
        this.onItem = onItem;
        this.onLongClick = onLongClick;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Integer)changed).intValue();
        // Bit 0 is forced on before h.a, so stored flags 6 become 7; the other bits pass to h.a as
        // they are.
        final int updatedFlags = androidx.compose.runtime.h.a(this.flags | 1);
        CaseSettingsComposables.ChatBackgroundSection(this.data, this.showAvatar, this.showTime, this.onItem, this.onLongClick, this.onRetry, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

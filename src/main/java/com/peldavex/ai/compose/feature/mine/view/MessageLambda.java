/*
 * Wraps MessageCenterScreenKt.MessageTypeList as a (composer, Integer) callback, forwarding a
 * message type, a tab state, three ActionCallbacks and a Function1 in that order.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import com.peldavex.ai.compose.feature.mine.model.MessageType;
import com.peldavex.ai.compose.feature.mine.viewModel.MessageTabState;
import functions.ActionCallback;
import functions.Function1;
import functions.Function2;
import kotlin.f0_2;

public final class MessageLambda implements Function2 {
    public final MessageType type;
    public final MessageTabState viewModel;
    public final ActionCallback onRead;
    public final ActionCallback onDelete;
    public final ActionCallback onOpen;
    public final Function1 onSelect;

    public MessageLambda(MessageType type, MessageTabState viewModel, ActionCallback onRead, ActionCallback onDelete, ActionCallback onOpen, Function1 onSelect, int changed) {
        this.type = type;
        this.viewModel = viewModel;
        this.onRead = onRead;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // Flags are always h.a(65), with bits 0 and 6 set, whatever Integer invoke receives.
        // onRead, onDelete and onOpen share a type, so their order must match the constructor.
        int flags = h.a(65);
        MessageCenterScreenKt.MessageTypeList(this.type, this.viewModel, this.onRead, onDelete, onOpen, onSelect, composer, flags);
        return f0_2.a;
    }
}

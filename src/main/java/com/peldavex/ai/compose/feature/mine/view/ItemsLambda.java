/*
 * Replays a call to InviteFriendScreenKt.InviteDialog with the ten stored values in constructor
 * order, so it fits the (composer, Integer) callback shape.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import functions.ActionCallback;
import functions.Function2;
import kotlin.f0_2;
import app.state3.LoadStatus;

import java.util.List;

public final class ItemsLambda implements Function2 {
    public final LoadStatus state;
    public final List items;
    public final String title;
    public final boolean enabled;
    public final boolean selected;
    public final boolean expanded;
    public final ActionCallback onClick;
    public final ActionCallback onLongClick;
    public final ActionCallback onDismiss;
    public final ActionCallback onAction;
    /**
     * Holds the constructor's last argument, and invoke builds the flags it forwards from this
     * value.
     */
    public final int flags;

    public ItemsLambda(LoadStatus state, List items, String title, boolean enabled, boolean selected, boolean expanded, ActionCallback onClick, ActionCallback onLongClick, ActionCallback onDismiss, ActionCallback onAction, int flags) {
        this.state = state;
        this.items = items;
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before h.a. For example, flags 0 gives h.a(1), flags 6 gives h.a(7),
        // and flags 1 stays h.a(1). The Integer passed to invoke does not change the result.
        int changed = h.a(flags | 1);
        InviteFriendScreenKt.InviteDialog(this.state, this.items, this.title, this.enabled, this.selected, this.expanded, this.onClick, this.onLongClick, this.onDismiss, this.onAction, composer, changed);
        return f0_2.a;
    }
}

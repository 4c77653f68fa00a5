/*
 * Zero-argument callback that hands an evidence item to a one-argument callback. Kind 0 passes the
 * whole EvidenceItem, and any other kind passes only its id from getId().
 */
package com.peldavex.ai.compose.feature.chat.view;

import com.peldavex.ai.compose.feature.chat.model.EvidenceItem;

import kotlin.Unit;

public final class EvidenceCallbackAction implements fj.a_2 {
    public final int kind;
    public final fj.l_2 callback;
    public final EvidenceItem item;

    public EvidenceCallbackAction(fj.l_2 callback, EvidenceItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                // The id is read from the captured item at invoke time, not at construction.
                String id = this.item.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Function object that, when invoked with a composer, calls OptionSelectDialog.show with the seven
 * values captured at construction: whether the action options show, their title and list, the
 * suggestion, and the send, collect-evidence and option-select callbacks. It also passes flags
 * derived from the stored changed bits.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import java.util.List;

import kotlin.Unit;

public final class ChatInputBarLambda implements fj.p_2 {
    public final boolean showActionOptions;
    public final String actionOptionsTitle;
    public final List actionOptions;
    public final String suggestion;
    public final fj.a_2 onSend;
    public final fj.l_2 onOpenCollectEvidence;
    public final fj.l_2 onInputOptionSelect;
    /**
     * Changed bits kept from construction; invoke uses this same value on every call.
     */
    public final int changed;

    public ChatInputBarLambda(boolean showActionOptions, String actionOptionsTitle, List actionOptions, String suggestion, fj.a_2 onSend, fj.l_2 onOpenCollectEvidence, fj.l_2 onInputOptionSelect, int changed) {
        this.showActionOptions = showActionOptions;
        this.actionOptionsTitle = actionOptionsTitle;
        this.actionOptions = actionOptions;
        this.suggestion = suggestion;
        this.onSend = onSend;
        this.onOpenCollectEvidence = onOpenCollectEvidence;
        this.onInputOptionSelect = onInputOptionSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored value before h.a, so a captured 6 goes in as 7 and a captured
        // 7 stays 7.
        int flags = androidx.compose.runtime.h.a(this.changed | 1);
        OptionSelectDialog.show(this.showActionOptions, this.actionOptionsTitle, this.actionOptions, this.suggestion, this.onSend, this.onOpenCollectEvidence, this.onInputOptionSelect, composer, flags);
        return Unit.INSTANCE;
    }
}

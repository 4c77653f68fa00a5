/*
 * Puts one of two composables behind a single invoke, and the constructor used fixes mode. The
 * String constructor sets mode 0 and the modifier constructor sets mode 1. The shared value field
 * holds the text or the modifier, and each branch casts it back to the type its own constructor
 * stored.
 */
package com.peldavex.ai.compose.feature.case_.view;

import fj.a_2;
import fj.p_2;

public final class ContentSlotLambda implements p_2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ a_2 onClick;
    public final /* synthetic */ Object value;

    public ContentSlotLambda(int flags, a_2 onClick, String text, boolean enabled) {
        this.mode = 0;
        this.value = text;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (mode) {
            case 0:
                String text = (String) this.value;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                // Mode 0 gives SoundOption its flags from 7 first, then the composer, the click
                // callback, the text and the enabled flag.
                SoundSelectComponents.SoundOption(androidx.compose.runtime.h.a(7), composer, this.onClick, text, enabled);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.ui.i_2 modifier = (androidx.compose.ui.i_2) this.value;
                androidx.compose.runtime.l_2 composer2 = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                // Mode 1 gives ChatActionButton flags from 1, then the composer, the stored
                // modifier, the click callback and the enabled flag.
                com.peldavex.ai.compose.feature.chat.view.component.InvestChatComponentsKt.ChatActionButton(androidx.compose.runtime.h.a(1), composer2, modifier, this.onClick, enabled);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ContentSlotLambda(int flags, androidx.compose.ui.i_2 modifier, a_2 onClick, boolean enabled) {
        this.mode = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.value = modifier;
    }
}

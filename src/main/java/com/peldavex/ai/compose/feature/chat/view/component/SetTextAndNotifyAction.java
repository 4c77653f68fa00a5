/*
 * Action that stores a fixed text into a state holder and then reports the same text to a change
 * callback.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import androidx.compose.runtime.l1_2;

import kotlin.Unit;

public final class SetTextAndNotifyAction implements fj.a_2 {
    public final String text;
    public final fj.l_2 onTextChange;
    public final l1_2 textState;

    public SetTextAndNotifyAction(l1_2 textState, fj.l_2 onTextChange, String text) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        l1_2 state = this.textState;
        String str = this.text;
        // The state is written before the callback runs, so a callback that reads textState
        // already sees the new text.
        state.setValue(str);
        this.onTextChange.invoke(str);
        return Unit.INSTANCE;
    }
}

/*
 * Wraps one of two actions on a single target object, chosen by variant at construction: variant 0
 * dispatches 1 to an IntCallback, and any other variant sets a MutableState to
 * ProfileField.GENDER. When the boolean flag is true, either action is skipped and invoke only
 * returns Unit.
 */
package com.peldavex.ai.compose.feature.chat.view;

import androidx.compose.runtime.MutableState;
import functions.ActionCallback;
import kotlin.Unit;
import app.ui.nav.IntCallback;

public final class ChatActionCallback implements ActionCallback {
    // Selects the action performed; fixed by the constructor argument
    public final int variant;
    /**
     * Holds the constructor's disabled argument and is read on every invoke, so a true value makes
     * the callback a no-op.
     */
    public final boolean collectedEvidenceIndex;
    /**
     * The action target. It must be an IntCallback for variant 0 and a MutableState for any other
     * variant, or invoke throws ClassCastException.
     */
    public final Object collectedEvidenceIds;

    public ChatActionCallback(boolean disabled, Object target, int variant) {
        this.variant = variant;
        this.collectedEvidenceIndex = disabled;
        this.collectedEvidenceIds = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                IntCallback callback = (IntCallback) this.collectedEvidenceIds;
                if (!this.collectedEvidenceIndex) {
                    callback.dispatch(1);
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableState state = (MutableState) this.collectedEvidenceIds;
                if (!this.collectedEvidenceIndex) {
                    state.setValue(ProfileField.GENDER);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

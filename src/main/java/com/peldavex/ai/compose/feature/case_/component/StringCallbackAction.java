/*
 * An action that passes its stored String to a stored callback when invoked, returning Unit
 * whatever the variant.
 */
package com.peldavex.ai.compose.feature.case_.component;

import functions.ActionCallback;
import functions.Function1;

import kotlin.Unit;

public final class StringCallbackAction implements ActionCallback {
    // Both variants pass the stored text to the callback.
    public final int variant;
    public final Function1 callback;
    /**
     * Captured at construction, so later calls always send this same text, not any newer value.
     */
    public final String text;

    public StringCallbackAction(Function1 function1, String text, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Variant 0 and every other value make the same call, so the variant does not change what
        // the callback receives.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.text);
                result = Unit.INSTANCE;
                break;
            default:
                this.callback.invoke(this.text);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}

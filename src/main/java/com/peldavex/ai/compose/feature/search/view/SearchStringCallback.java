/*
 * A zero-argument wrapper that calls the stored l_2 with the stored string and returns Unit. Both
 * variants run the same call, so variant never changes the outcome.
 */
package com.peldavex.ai.compose.feature.search.view;

import kotlin.Unit;

import fj.a_2;
import fj.l_2;

public final class SearchStringCallback implements a_2 {
    public final int variant;
    public final l_2 callback;
    public final String text;

    public SearchStringCallback(l_2 function1, String str, int i) {
        this.variant = i;
        this.callback = function1;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Calls the stored Function1 with the negation of the stored boolean, so each invoke passes the
 * opposite of the value captured at creation.
 */
package com.peldavex.ai.compose.feature.shop.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleStateLambda implements Function0 {
    public final Function1 type;
    public final boolean title;

    public ToggleStateLambda(Function1 type, boolean title) {
        this.type = type;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        // The boolean is fixed at construction, so if title is true every invoke passes false; the
        // value never alternates by itself.
        this.type.invoke(!this.title);
        return Unit.INSTANCE;
    }
}

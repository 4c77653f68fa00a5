/*
 * Captures one float and a MutableFloatState when built, and on every invoke passes that same
 * float to the state's h method.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.MutableFloatState;
import fj.a_2;

public final class FloatStateSetter implements a_2 {
    public final float value;
    public final MutableFloatState state;

    public FloatStateSetter(float value, MutableFloatState mutableFloatState) {
        this.value = value;
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke() {
        this.state.h(this.value);
        return kotlin.Unit.INSTANCE;
    }
}

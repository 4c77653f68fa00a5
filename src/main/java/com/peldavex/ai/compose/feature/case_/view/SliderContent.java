/*
 * Passes the captured value, callback, range, enabled flag and modifier to
 * SoundSelectComponents.ValueSlider each time it is invoked.
 */
package com.peldavex.ai.compose.feature.case_.view;

import fj.Function1;
import fj.Function2;

public final class SliderContent implements Function2 {
    public final float value;
    public final Function1 onValueChange;
    public final lj.a_2 range;
    public final boolean enabled;
    public final androidx.compose.ui.i_2 modifier;

    public SliderContent(float value, Function1 onValueChange, lj.a_2 range, boolean enabled,
            androidx.compose.ui.i_2 modifier, int defaultMask) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.range = range;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are always h.a(1), whatever the invoke argument holds; a non-Integer argument
        // fails the cast above.
        int changedFlags = androidx.compose.runtime.h.a(1);
        SoundSelectComponents.ValueSlider(value, onValueChange, this.range, enabled, modifier, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Passes the label text, changed value, enabled flag, modifier and click callback to
 * BgmPanelKt.SelectableLabel with fixed flags.
 */
package com.peldavex.ai.compose.feature.case_.view;

import fj.Function0;
import fj.Function2;

public final class TimbreLabelContent implements Function2 {
    public final String text;
    public final int changed;
    public final boolean enabled;
    public final androidx.compose.ui.i_2 modifier;
    public final Function0 onClick;

    public TimbreLabelContent(String text, int changed, boolean enabled, androidx.compose.ui.i_2 modifier,
            Function0 onClick, int defaultMask) {
        this.text = text;
        this.changed = changed;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are always h.a(7); the changed field is passed as SelectableLabel's second
        // argument, not as the flags.
        int changedFlags = androidx.compose.runtime.h.a(7);
        BgmPanelKt.SelectableLabel(text, changed, this.enabled, modifier, onClick, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Re-invokes ChoiceItem with a title, two flags and two click callbacks captured at construction,
 * each time it is called with a Composer.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaseScreenContent2 implements Function2 {
    public final String title;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    /**
     * These are the caller's changed flags from when this object was built, and the same value is
     * reused on every restart, e.g. 6 becomes 6 | 1 = 7.
     */
    private final int changed;

    public CaseScreenContent2(final String title, final boolean enabled, final boolean selected, final Function0 onPrimaryClick, final Function0 onSecondaryClick, final int changed) {
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The int argument is read and dropped; only the captured changed value feeds the flags.
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The changed flags passed on are derived from the caller's flags with bit 1 set on every restart.
        CaseViewComposables.ChoiceItem(this.title, this.enabled, this.selected, this.onPrimaryClick, this.onSecondaryClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Re-invokes SaveDraftAndNextBar with the two flags, the two callbacks and the modifier captured
 * at construction, each time it is called with a Composer and an int.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaseCardContent implements Function2 {
    public final boolean flag;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;

    public CaseCardContent(final boolean flag, final boolean enabled, final Function0 onClick, final Function0 onLongClick, final Modifier modifier, final int changed) {
        this.flag = flag;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The changed flags come from the fixed value 385 whatever int arrives, so every restart
        // reports the same flags.
        CaseViewComposables.SaveDraftAndNextBar(this.flag, this.enabled, this.onClick, this.onLongClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}

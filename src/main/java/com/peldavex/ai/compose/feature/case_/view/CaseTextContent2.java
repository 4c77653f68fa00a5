/*
 * Restarts, for a captured text and click callback, either the error state of the case map
 * (variant 0) or the invite code card (any other variant). Both branches drop the int argument and
 * pass changed flags of 1.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.mine.view.InviteFriendScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CaseTextContent2 implements Function2 {
    // Selects which composable this shared restart lambda calls.
    public final int variant;
    public final String text;
    public final Function0 onClick;

    /**
     * Takes onClick before text, the reverse of the order in which invoke passes them on.
     */
    public CaseTextContent2(final int changed, final int variant, final Function0 onClick, final String text) {
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                InviteFriendScreenKt.inviteCodeCard(this.text, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                // The text and callback go to drawErrorState in the same order as to
                // inviteCodeCard, so one pair of fields serves both branches.
                CaseMapViews.drawErrorState(this.text, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Restarts, for one captured boolean, either the toggle indicator (variant 0) or the teen mode
 * route (any other variant). The int argument is ignored, and each branch passes a fixed changed
 * value.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.teen.view.TeenModeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeenModeContent implements Function2 {
    // Selects which composable this shared restart lambda calls.
    public final int variant;
    /**
     * The only value forwarded to either composable, given as its first argument.
     */
    public final boolean enabled;

    public TeenModeContent(final int changed, final boolean enabled, final int variant) {
        this.variant = variant;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                TeenModeScreenKt.TeenModeRoute(this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                // The indicator gets flags of 7 and the route flags of 1, whatever the caller's
                // flags were.
                CaseViewComposables.ToggleIndicator(this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}

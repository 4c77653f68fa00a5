/*
 * Composable callback that passes one captured action to drawEmptyMapState for kind 0 or to
 * SwipeUpGuide for any other kind.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.peldavex.ai.compose.feature.home.component.SwipeUpGuideKt;

import kotlin.Unit;

public final class SwipeUpGuideContent implements fj.p_2 {

    public final int kind;

    public final fj.a_2 action;

    public SwipeUpGuideContent(fj.a_2 action, int changedFlags, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Flags come from a fixed constant through updateChangedFlags, so every call
                // passes the same value whatever integer invoke receives.
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                CaseMapViews.drawEmptyMapState(this.action, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(7);
                SwipeUpGuideKt.SwipeUpGuide(this.action, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Restarts either a suspect card for a CloseCaseSuspect (variant 0) or an expandable comment text
 * for a String (any other variant). Both get the same boolean and click callback. The caller's
 * changed flags are stored and forwarded as flags | 1 on each restart.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.case_.model.CloseCaseSuspect;
import com.peldavex.ai.compose.feature.home.view.HomeDetailScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseCaseSuspectContent implements Function2 {
    // Selects which composable this shared restart lambda calls.
    public final int variant;
    /**
     * Must be a CloseCaseSuspect for variant 0 and a String otherwise, to match the casts in
     * invoke.
     */
    public final Object suspect;
    public final boolean flag;
    public final Function0 onClick;
    public final int flags;

    public CloseCaseSuspectContent(final Object suspect, final boolean flag, final Function0 onClick, final int flags, final int variant) {
        this.variant = variant;
        this.suspect = suspect;
        this.flag = flag;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                // CommentTextWithExpand takes the flags and composer first and the text and
                // boolean last, the reverse of SuspectCard's order; the values are the same, only
                // their positions differ.
                HomeDetailScreenKt.CommentTextWithExpand(RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), composer, this.onClick, (String)this.suspect, this.flag);
                return Unit.INSTANCE;
            }
            case 0: {
                final CloseCaseSuspect closeCaseSuspect = (CloseCaseSuspect)this.suspect;
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                // With flags 0 the card receives updateChangedFlags(1).
                CloseCaseViews.SuspectCard(closeCaseSuspect, this.flag, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}

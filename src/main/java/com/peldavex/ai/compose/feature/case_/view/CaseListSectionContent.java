/*
 * Restarts one of three list-driven composables with the same captured list. Variant 0 draws the
 * clue section of the case report, 1 the ability stat grid, and any other value the square banner.
 * Each call ignores its int argument and passes changed flags of 1.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.chat.view.component.InvestChatComponentsKt;
import com.peldavex.ai.compose.feature.square.view.SquareScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaseListSectionContent implements Function2 {
    // Selects which composable this shared restart lambda calls.
    public final int variant;
    /**
     * Passed straight to whichever composable the variant selects, with no check here, so an empty
     * or null list reaches that composable as is.
     */
    public final List items;

    public CaseListSectionContent(final int changed, final int variant, final List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                // A variant of 2 or higher, or a negative one, reaches this branch.
                SquareScreenKt.SquareBanner(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                InvestChatComponentsKt.AbilityStatGrid(this.items, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer3 = (Composer)o;
                ((Number)o2).intValue();
                CaseReportScreenKt.ClueSection(this.items, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Item content for a staggered grid over a list of CaseItem. invoke takes a scope, an index, a
 * Composer and an int of changed bits, and completes the changed bits as the author list item
 * does. It then draws SquareScreenKt.CaseItemCard for the item at that index.
 */
package com.peldavex.ai.compose.feature.search.view;

import androidx.compose.foundation.lazy.staggeredgrid.n_2;
import androidx.compose.runtime.Composer;

import com.peldavex.ai.compose.feature.square.view.CaseItem;
import com.peldavex.ai.compose.feature.square.view.SquareScreenKt;

import fj.r_2;

import java.util.List;

import kotlin.Unit;

public final class SquareItemComposable implements r_2 {
    public final List squares;

    public SquareItemComposable(List list) {
        this.squares = list;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        n_2 scope = (n_2) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        int i;
        if ((intValue2 & 6) == 0) {
            i = (composer.M(scope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        // This test reads i instead of the raw changed value. The step above adds only bit 4 or 2,
        // so the outcome is the same.
        if ((i & 48) == 0) {
            i |= composer.i(intValue) ? 32 : 16;
        }
        // For changed 0 with both checks false, i is 18 and 18 & 147 is not 146, so the card
        // branch runs.
        if (composer.B(i & 1, (i & 147) != 146)) {
            // Throws for an index outside the list, and the cast fails if an element is not a
            // CaseItem.
            CaseItem caseItem = (CaseItem) this.squares.get(intValue);
            composer.N(1597633656);
            SquareScreenKt.CaseItemCard(caseItem, composer, 8);
            composer.C();
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}

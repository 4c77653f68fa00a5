/*
 * Four-argument item function: given a scope object, an item index, a composer and changed bits,
 * it looks up the case at that index and shows it as a card. Kind 0 shows CaseCardDefault, and any
 * other kind shows CaseCard with a null second argument. Both branches handle the flags the same
 * way.
 */
package com.peldavex.ai.compose.feature.creator.view;

import androidx.compose.foundation.lazy.staggeredgrid.n_2;

import com.peldavex.ai.compose.feature.square.view.CaseItem;
import com.peldavex.ai.compose.feature.square.view.SquareScreenKt;

import fj.r_2;

import java.util.List;

import kotlin.Unit;

public final class SquareItemLambda implements r_2 {
    public final int kind;
    public final List cases;

    public SquareItemLambda(List cases, int kind) {
        this.kind = kind;
        this.cases = cases;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                {
                    n_2 scope = (n_2) obj;
                    int index = ((Number) obj2).intValue();
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    // When bits 1 and 2 of changed are clear, composer.M(scope) decides whether 4
                    // or 2 is added; bits that are already set are kept as passed.
                    if ((changed & 6) == 0) {
                        dirty = (composer.M(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Likewise for bits 4 and 5: when they are clear, composer.i(index) picks 32
                    // or 16.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.i(index) ? 32 : 16;
                    }
                    // The mask 0x93 keeps bits 0, 1, 4 and 7. For example, changed 128 with both
                    // checks false gives dirty 128|2|16 = 146, so the second argument is false;
                    // changed 0 gives 18, so it is true.
                    if (composer.B(dirty & 1, (dirty & 0x93) != 146)) {
                        // The index is used directly, so an index outside the cases list throws
                        // IndexOutOfBoundsException for a standard list.
                        CaseItem item = (CaseItem) this.cases.get(index);
                        // The card call sits between composer.N, with this branch's own integer
                        // key, and composer.C; the default branch uses a different key.
                        composer.N(1137688231);
                        SquareScreenKt.CaseCardDefault(item, composer, 0);
                        composer.C();
                    } else {
                        composer.u();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    n_2 scope = (n_2) obj;
                    int index = ((Number) obj2).intValue();
                    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.M(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.i(index) ? 32 : 16;
                    }
                    if (composer.B(dirty & 1, (dirty & 0x93) != 146)) {
                        CaseItem item = (CaseItem) this.cases.get(index);
                        composer.N(-1649084340);
                        SquareScreenKt.CaseCard(item, null, composer, 0);
                        composer.C();
                    } else {
                        composer.u();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

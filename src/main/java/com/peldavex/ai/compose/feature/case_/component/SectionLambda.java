/*
 * Defers drawing one of two pieces. Variant 0 is a gender picker driven by a Function1 callback,
 * and variant 1 is a default case card for a CaseItem. Each constructor fixes the variant, so the
 * type stored in target always matches the branch that casts it.
 */
package com.peldavex.ai.compose.feature.case_.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.square.view.CaseItem;
import com.peldavex.ai.compose.feature.square.view.SquareScreenKt;

import functions.Function1;
import functions.Function2;

import kotlin.Unit;

public final class SectionLambda implements Function2 {
    // 0 draws the picker, 1 draws the case card.
    public final int variant;
    /**
     * For variant 0 it is the picker's first argument. For variant 1 it is ORed with 1 into the
     * card's changed flags, so 0 becomes 1 and 2 becomes 3.
     */
    public final int number;
    /**
     * Holds a Function1 when variant is 0 and a CaseItem when it is 1. The constructors keep this
     * pairing.
     */
    public final Object target;

    /**
     * This constructor always sets variant 0 and stores the callback as target.
     */
    public SectionLambda(int number, int flags, Function1 function1) {
        this.variant = 0;
        this.number = number;
        this.target = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object galleryItem;
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The picker's changed flags come from the constant 1, not from number.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ImageLibrarySheetKt.GenderPicker(this.number, function1, composer, changed);
                galleryItem = Unit.INSTANCE;
                break;
            // Only reachable when variant is 1, because the constructors set no other value.
            default:
                CaseItem caseItem = (CaseItem) this.target;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SquareScreenKt.CaseCardDefault(caseItem, composer2, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                galleryItem = Unit.INSTANCE;
                break;
        }
        return galleryItem;
    }

    /**
     * This constructor always sets variant 1, so invoke takes the case card branch.
     */
    public SectionLambda(CaseItem caseItem, int number) {
        this.variant = 1;
        this.target = caseItem;
        this.number = number;
    }
}

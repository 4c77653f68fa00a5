/*
 * Supplies an int read from a PagerState on demand: the stored int picks which of two PagerState
 * accessors invoke calls, and the result is returned boxed.
 */
package com.peldavex.ai.compose.feature.shop.view;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerIndexLambda implements Function0 {
    public final int title;
    public final PagerState type;

    public PagerIndexLambda(PagerState type, int title) {
        this.title = title;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        int intValue;
        // The index selects which pager value is read.
        switch(title) {
            case 0: {
                intValue = Integer.valueOf(type.l());
                break;
            }
            // Any value other than 0 takes this branch, so 1, 2 or -5 all call r(); only exactly 0
            // calls l().
            default: {
                intValue = Integer.valueOf(type.r());
            }
        }
        return intValue;
    }
}

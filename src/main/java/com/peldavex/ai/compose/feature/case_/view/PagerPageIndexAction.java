/*
 * Returns a boxed Integer read from the stored PagerState, and mode chooses which of two readings
 * it takes.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.foundation.pager.PagerState;
import fj.a_2;

public final class PagerPageIndexAction implements a_2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ PagerState pagerState;

    public PagerPageIndexAction(PagerState pagerState, int mode) {
        this.mode = mode;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Integer.valueOf(pagerState.o());
            case 1:
                // Mode 1 and every mode other than 0 read r(); only mode 0 reads o().
                return Integer.valueOf(pagerState.r());
            default:
                return Integer.valueOf(pagerState.r());
        }
    }
}

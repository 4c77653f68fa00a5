/*
 * Reacts to a selected page index. When the index differs from $pagerState.l(), it starts a
 * case-record screen coroutine; either way it reports the index to $onPageChanged. For example,
 * with l() returning 2, an index of 2 starts nothing but still calls the callback, while an index
 * of 0 does both.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.foundation.pager.PagerState;

public final class PagerPageChangeListener implements fj.l_2 {
    public final PagerState $pagerState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final fj.l_2 $onPageChanged;

    public PagerPageChangeListener(PagerState pagerState, kotlinx.coroutines.CoroutineScope scope, fj.l_2 onPageChanged) {
        this.$pagerState = pagerState;
        this.scope = scope;
        this.$onPageChanged = onPageChanged;
    }

    @Override
    public final Object invoke(Object p1) {
        Integer page = (Integer) p1;
        int intValue = page;
        if (this.$pagerState.l() != intValue) {
            kotlinx.coroutines.e_2.j(this.scope, null, null, new CaseRecordScreenKt$CaseRecordScreen$13$3$2$1$1$1(this.$pagerState, intValue, null), 3);
        }
        // Receives the original boxed Integer and is called even when no coroutine was started.
        this.$onPageChanged.invoke(page);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Zero-argument action that, when the captured page differs from pagerState.l(), builds a block
 * from the pager state and that page and passes it with scope to e_2.j.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollAction implements fj.a_2 {

    public final int page;

    public final PagerState pagerState;

    public final CoroutineScope scope;

    public PagerScrollAction(int page, PagerState pagerState, CoroutineScope scope) {
        this.page = page;
        this.pagerState = pagerState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        PagerState pagerState = this.pagerState;
        int page = this.page;
        // Equal pages skip all work: page 2 with l() also returning 2 creates no block, while page
        // 3 creates one.
        if (page != pagerState.l()) {
            IdentitySelectScreenKt$IdentitySelectScreen$6$1$1$2$1$4$1$1 infact = new IdentitySelectScreenKt$IdentitySelectScreen$6$1$1$2$1$4$1$1(pagerState, page, null);
            kotlinx.coroutines.e_2.j(this.scope, null, null, infact, 3);
        }
        return Unit.INSTANCE;
    }
}

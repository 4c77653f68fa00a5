/*
 * Zero-argument action that stores index as the selected index, then passes a block built from the
 * scroll state, state list and index, together with scope, to e_2.j.
 */
package com.peldavex.ai.compose.feature.case_.view;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SelectPageAction implements fj.a_2 {

    public final int index;

    public final CoroutineScope scope;

    public final androidx.compose.runtime.l1_2 selectedIndexState;

    public final androidx.compose.foundation.y1_2 scrollState;

    public final androidx.compose.runtime.snapshots.u_2 stateList;

    public SelectPageAction(int index, CoroutineScope scope, androidx.compose.runtime.l1_2 selectedIndexState, androidx.compose.foundation.y1_2 scrollState, androidx.compose.runtime.snapshots.u_2 stateList) {
        this.index = index;
        this.scope = scope;
        this.selectedIndexState = selectedIndexState;
        this.scrollState = scrollState;
        this.stateList = stateList;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        // Unlike PagerScrollAction, there is no check against the current value, so selecting the
        // index already selected still writes it and creates a new block.
        this.selectedIndexState.setValue(Integer.valueOf(index));
        HelpCenterScreenKt$HelpCenterScreen$1$1$2$1$1$1$1 infact = new HelpCenterScreenKt$HelpCenterScreen$1$1$2$1$1$1$1(this.scrollState, this.stateList, index, null);
        kotlinx.coroutines.e_2.j(this.scope, null, null, infact, 3);
        return Unit.INSTANCE;
    }
}

/*
 * Clears a result held in compose state and then sends the role handler a request to remove the
 * role with the captured case id.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ai.feature.mvi.RoleAction;

public final class CaseResetAction implements Function0 {
    public final Function1 onResult;
    public final long caseId;
    public final MutableState resultState;

    public CaseResetAction(final Function1 onResult, final long caseId, final MutableState resultState) {
        this.onResult = onResult;
        this.caseId = caseId;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // The state is nulled before the action is sent, so anything onResult reads from
        // resultState during the call already sees no result.
        this.resultState.setValue(null);
        this.onResult.invoke((Object)new RoleAction.RemoveRole(this.caseId));
        return Unit.INSTANCE;
    }
}

/*
 * Keeps the identity-select view model, the start-play view model and the start-play store, and on
 * invoke renders IdentitySelectScreenKt.IdentitySelectScreen with them and the composer. The three
 * objects are stored as given and passed in the same order on each call.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore;
import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel;
import com.peldavex.ai.compose.feature.case_.viewmodel.IdentitySelectViewModel;
import fj.p_2;

public final class IdentitySelectLambda implements p_2 {
    public final /* synthetic */ IdentitySelectViewModel identitySelectViewModel;
    public final /* synthetic */ StartPlayViewModel startPlayViewModel;
    public final /* synthetic */ StartPlayStore startPlayStore;

    public IdentitySelectLambda(IdentitySelectViewModel identitySelectViewModel, StartPlayViewModel startPlayViewModel, StartPlayStore startPlayStore, int flags) {
        this.identitySelectViewModel = identitySelectViewModel;
        this.startPlayViewModel = startPlayViewModel;
        this.startPlayStore = startPlayStore;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // The flags passed on come from the fixed 1 through h.a, whatever the second invoke
        // argument is.
        int changedFlags = androidx.compose.runtime.h.a(1);
        // The call's result is dropped, and kotlin.Unit is returned.
        IdentitySelectScreenKt.IdentitySelectScreen(identitySelectViewModel, startPlayViewModel, startPlayStore, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Renders the case play route. On each invoke, the three objects captured at construction go
 * unchanged to CaseComposables.CaseRoute, along with the composer passed to invoke.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter;
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore;
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel;
import fj.p_2;
import kotlin.Unit;

public final class CasePlayContent implements p_2 {
    public final CaseViewModel viewModel;
    public final CaseDraftStore draftStore;
    public final CasePlayStarter starter;

    public CasePlayContent(CaseViewModel caseViewModel, CaseDraftStore caseDraftStore, CasePlayStarter casePlayStarter, int flags) {
        this.viewModel = caseViewModel;
        this.draftStore = caseDraftStore;
        this.starter = casePlayStarter;
    }

    @Override // fj.p_2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // CaseRoute gets the constant 1 run through updateChangedFlags. The incoming changed
        // argument is converted to int, but its value is not passed on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CaseComposables.CaseRoute(this.viewModel, this.draftStore, this.starter, composer, changed);
        return Unit.INSTANCE;
    }
}

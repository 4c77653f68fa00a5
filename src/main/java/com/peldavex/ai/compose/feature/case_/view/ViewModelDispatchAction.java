/*
 * Sends a SaveDraft intent for the current case-creation step after first writing false to
 * loadingState. Step 1 goes to CreateCaseViewModel and step 2 to RoleSetupViewModel. Every other
 * value, including 0 and 3, goes to MapSetupViewModel.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.MutableState;
import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel;
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel;
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel;
import kotlin.jvm.functions.Function0;
import ai.feature.mvi.CaseCreateAction;
import ai.feature.mvi.CaseMapAction;
import ai.feature.mvi.RoleAction;

public final class ViewModelDispatchAction implements Function0 {
    public final MutableState loadingState;

    public final int step;

    public final CreateCaseViewModel createCaseViewModel;

    public final RoleSetupViewModel roleSetupViewModel;

    public final MapSetupViewModel mapSetupViewModel;

    public ViewModelDispatchAction(MutableState loadingState, int step, CreateCaseViewModel createCaseViewModel, RoleSetupViewModel roleSetupViewModel, MapSetupViewModel mapSetupViewModel) {
        this.loadingState = loadingState;
        this.step = step;
        this.createCaseViewModel = createCaseViewModel;
        this.roleSetupViewModel = roleSetupViewModel;
        this.mapSetupViewModel = mapSetupViewModel;
    }

    @Override
    public final Object invoke() {
        // The state is reset before dispatch, so it is already false even if handleIntent throws.
        this.loadingState.setValue(false);
        // Only the view model picked here is touched. For example, step 2 calls roleSetupViewModel
        // and leaves the other two alone.
        switch (this.step) {
            case 1: {
                this.createCaseViewModel.handleIntent(CaseCreateAction.SaveDraft.INSTANCE);
                break;
            }
            case 2: {
                this.roleSetupViewModel.handleIntent(RoleAction.SaveDraft.INSTANCE);
                break;
            }
            default: {
                this.mapSetupViewModel.handleIntent(CaseMapAction.SaveDraft.INSTANCE);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

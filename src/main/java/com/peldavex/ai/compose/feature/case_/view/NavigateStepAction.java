/*
 * Dismisses a draft conflict on the view model that owns the current creation step by sending it
 * that model's DismissDraftConflict intent. Only one of the three view models receives an intent
 * on each call.
 */
package com.peldavex.ai.compose.feature.case_.view;

import ai.feature.mvi.CaseCreateAction;
import ai.feature.mvi.CaseMapAction;
import ai.feature.mvi.RoleAction;
import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel;
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel;
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel;
import fj.a_2;

public final class NavigateStepAction implements a_2 {
    public final /* synthetic */ int step;
    public final /* synthetic */ CreateCaseViewModel createCaseViewModel;
    public final /* synthetic */ RoleSetupViewModel roleSetupViewModel;
    public final /* synthetic */ MapSetupViewModel mapSetupViewModel;

    public NavigateStepAction(int step, CreateCaseViewModel createCaseViewModel, RoleSetupViewModel roleSetupViewModel, MapSetupViewModel mapSetupViewModel) {
        this.step = step;
        this.createCaseViewModel = createCaseViewModel;
        this.roleSetupViewModel = roleSetupViewModel;
        this.mapSetupViewModel = mapSetupViewModel;
    }

    @Override
    public final Object invoke() {
        int i = step;
        // Step 1 goes to the create-case model and step 2 to the role-setup model; every other
        // value, such as 0 or 3, falls through to the map-setup model.
        if (i != 1) {
            if (i != 2) {
                mapSetupViewModel.handleIntent(CaseMapAction.DismissDraftConflict.INSTANCE);
            } else {
                // RoleAction's singleton is reached through instance, while the other two use
                // INSTANCE.
                roleSetupViewModel.handleIntent(RoleAction.DismissDraftConflict.instance);
            }
        } else {
            createCaseViewModel.handleIntent(CaseCreateAction.DismissDraftConflict.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}

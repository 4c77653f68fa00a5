/*
 * When invoked, passes the stored step and the create-case, role-setup and map-setup view models
 * to CaseCreateFlowRouteKt.resolveDraftConflict, with true as the final argument.
 * CreateCaseCancelAction does the same but passes false. The two classes keep the same four fields
 * and differ only in that flag.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel;
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel;
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel;
import fj.a_2;

public final class CreateCaseSubmitAction implements a_2 {
    public final /* synthetic */ int step;
    public final /* synthetic */ CreateCaseViewModel createCaseViewModel;
    public final /* synthetic */ RoleSetupViewModel roleSetupViewModel;
    public final /* synthetic */ MapSetupViewModel mapSetupViewModel;

    public CreateCaseSubmitAction(int step, CreateCaseViewModel createCaseViewModel, RoleSetupViewModel roleSetupViewModel, MapSetupViewModel mapSetupViewModel) {
        this.step = step;
        this.createCaseViewModel = createCaseViewModel;
        this.roleSetupViewModel = roleSetupViewModel;
        this.mapSetupViewModel = mapSetupViewModel;
    }

    @Override
    public final Object invoke() {
        MapSetupViewModel mapSetupViewModel = this.mapSetupViewModel;
        // The true flag is the only input that sets this call apart from the cancel path.
        CaseCreateFlowRouteKt.resolveDraftConflict(step, createCaseViewModel, roleSetupViewModel, mapSetupViewModel, true);
        return kotlin.Unit.INSTANCE;
    }
}

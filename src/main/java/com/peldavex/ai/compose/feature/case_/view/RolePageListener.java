/*
 * One-argument listener that receives a target step number. It either sends the role view model a
 * GoToMapSetup intent or hands all captured state to navigateToStep. The current step is fixed
 * when the listener is built, and only the target varies per call.
 */
package com.peldavex.ai.compose.feature.case_.view;

import ai.feature.mvi.RoleAction;
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore;
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel;
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class RolePageListener implements fj.l_2 {

    public final int currentStep;

    public final RoleSetupViewModel viewModel;

    public final CoroutineScope scope;

    public final androidx.compose.runtime.i3_2 firstState;

    public final androidx.compose.runtime.i3_2 secondState;

    public final SoundSelectState soundSelectState;

    public final CaseDraftStore caseDraftStore;

    public final androidx.compose.foundation.pager.b pagerState;

    /**
     * Constructor parameters come in a different order from the fields and from the arguments of
     * navigateToStep; the assignments below map each value by name.
     */
    public RolePageListener(int currentStep, androidx.compose.foundation.pager.b pagerState, androidx.compose.runtime.l1_2 firstState, androidx.compose.runtime.l1_2 secondState, CaseDraftStore caseDraftStore, RoleSetupViewModel roleSetupViewModel, SoundSelectState soundSelectState, CoroutineScope scope) {
        this.currentStep = currentStep;
        this.viewModel = roleSetupViewModel;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.soundSelectState = soundSelectState;
        this.caseDraftStore = caseDraftStore;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        int target = (Integer) obj;
        int step = this.currentStep;
        RoleSetupViewModel roleSetupViewModel = this.viewModel;
        // Only the pair step 2 and target 3 goes to the view model. From step 2, a target of 1 or
        // 4 still goes through navigateToStep, as does target 3 from any other step.
        if (step == 2 && target == 3) {
            roleSetupViewModel.handleIntent(RoleAction.GoToMapSetup.instance);
        } else {
            // step comes first and target last, with the pager state just before target.
            CaseCreateFlowRouteKt.navigateToStep(step, this.scope, this.firstState, this.secondState, this.soundSelectState, this.caseDraftStore, roleSetupViewModel, this.pagerState, target);
        }
        return Unit.INSTANCE;
    }
}

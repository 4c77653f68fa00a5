/*
 * A no-argument action that calls CaseCreateFlowRouteKt.goToStep with a fixed index and every
 * pager, state, store, view model and scope object captured at construction.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore;
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel;
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PagerResetAction implements Function0 {
   public final int index;
   public final PagerState pagerState;
   public final MutableState pageState;
   public final State dialogState;
   public final SoundSelectState stateHolder;
   public final CaseDraftStore formState;
   public final RoleSetupViewModel viewModel;
   public final CoroutineScope scope;

    /**
     * The constructor takes the state arguments in a different order from goToStep. The second
     * MutableState is stored as dialogState, and soundSelectState, passed last here, goes to
     * goToStep right after dialogState.
     */
    public PagerResetAction(int index, PagerState pagerState, MutableState pageState, MutableState mutableState, CaseDraftStore caseDraftStore, RoleSetupViewModel roleSetupViewModel, SoundSelectState soundSelectState, CoroutineScope coroutineScope) {
        this.index = index;
        this.scope = coroutineScope;
        this.pageState = pageState;
        this.dialogState = mutableState;
        this.stateHolder = soundSelectState;
        this.formState = caseDraftStore;
        this.viewModel = roleSetupViewModel;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // Each call passes the captured index and the same trailing 2, so the target step never
        // changes for one instance.
        CaseCreateFlowRouteKt.goToStep(this.index, this.scope, this.pageState, this.dialogState, this.stateHolder, this.formState, this.viewModel, this.pagerState, 2);
        return kotlin.Unit.INSTANCE;
    }
}

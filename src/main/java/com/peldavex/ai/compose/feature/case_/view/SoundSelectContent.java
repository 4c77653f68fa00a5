/*
 * Renders the sound select route. The sound id, view model, state and both callbacks captured at
 * construction are passed to SoundSelectComponents.SoundSelectRoute with the composer given to
 * invoke.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState;
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel;
import fj.a_2;
import fj.l_2;
import fj.p_2;
import kotlin.Unit;

public final class SoundSelectContent implements p_2 {
    public final long id;
    public final SoundSelectViewModel viewModel;
    public final SoundSelectState state;
    /**
     * The constructor's actionCallback parameter is stored here and passed to the route in the
     * fourth slot, ahead of onSelect.
     */
    public final a_2 onClose;
    public final l_2 onSelect;

    public SoundSelectContent(long soundId, SoundSelectViewModel soundSelectViewModel, SoundSelectState soundSelectState, a_2 actionCallback, l_2 onSelect, int flags) {
        this.id = soundId;
        this.viewModel = soundSelectViewModel;
        this.state = soundSelectState;
        this.onClose = actionCallback;
        this.onSelect = onSelect;
    }

    @Override // fj.p_2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The route gets the constant 27649 through updateChangedFlags. The incoming changed
        // argument is only converted to int.
        int changed = RecomposeScopeImplKt.updateChangedFlags(27649);
        SoundSelectComponents.SoundSelectRoute(this.id, this.viewModel, this.state, this.onClose, this.onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}

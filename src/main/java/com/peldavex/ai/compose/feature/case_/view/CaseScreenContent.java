/*
 * Holds everything the case screen was last composed with, so the runtime can call invoke to
 * compose CaseScreen again by itself. The view model, UI state and thirteen callbacks are captured
 * once in the constructor. Every invoke passes them back unchanged, together with the supplied
 * Composer and change flags built from the stored bits.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseUiState;
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CaseScreenContent implements Function2<Composer, Integer, Unit> {
    public final CaseViewModel viewModel;
    public final CaseUiState state;
    public final Function1 onPageSelected;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function1 onQueryChange;
    public final Function1 onPresetSelected;
    public final Function0 onDismiss;
    public final Function1 onStyleSelect;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 onInputChange;
    public final Function1 onValueChange;
    public final Function1 onMapTap;
    public final Function1 onStepChange;
    /**
     * Change flags from the call that built this object; invoke uses them in place of the $changed
     * argument it receives.
     */
    public final int changedBits;

    /**
     * Arguments are stored by position, so their order must match the order invoke passes them to
     * CaseScreen. Swapping two callbacks of the same arity would still compile but wire the wrong
     * handler.
     */
    public CaseScreenContent(CaseViewModel viewModel, CaseUiState state, Function1 function1, Function0 actionCallback, Function0 actionCallback2, Function1 function12, Function1 function13, Function0 actionCallback3, Function1 function14, Function0 actionCallback4, Function0 actionCallback5, Function1 function15, Function1 function16, Function1 function17, Function1 function18, int i) {
        this.viewModel = viewModel;
        this.state = state;
        this.onPageSelected = function1;
        this.onBack = actionCallback;
        this.onRefresh = actionCallback2;
        this.onQueryChange = function12;
        this.onPresetSelected = function13;
        this.onDismiss = actionCallback3;
        this.onStyleSelect = function14;
        this.onConfirm = actionCallback4;
        this.onCancel = actionCallback5;
        this.onInputChange = function15;
        this.onValueChange = function16;
        this.onMapTap = function17;
        this.onStepChange = function18;
        this.changedBits = i;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $changed) {
        // The incoming $changed is ignored: bit 0 is set on the stored flags before
        // updateChangedFlags, which marks the call as forced so CaseScreen recomposes rather than
        // skipping.
        CaseComposables.CaseScreen(this.viewModel, this.state, this.onPageSelected, this.onBack, this.onRefresh, this.onQueryChange, this.onPresetSelected, this.onDismiss, this.onStyleSelect, this.onConfirm, this.onCancel, this.onInputChange, this.onValueChange, this.onMapTap, this.onStepChange, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Renders one of three composables chosen by kind: 0 shows the create-case screen, 1 a mention
 * chip, and any other value the daily benefit content. value and extra are stored untyped and cast
 * in the matching branch, while flag and callback pass straight through. Each branch uses its own
 * constant changed flags run through updateChangedFlags.
 */
package com.peldavex.ai.compose.feature.case_.view;

import ai.feature.mvi.CaseEditUiState;
import app.pages.SignUiState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.i_2;
import com.peldavex.ai.compose.feature.welfare.view.DailyBenefitScreenKt;
import com.peldavex.ai.compose.feature.case_.view.component.MentionComponentsKt;
import fj.a_2;
import fj.l_2;
import fj.p_2;
import kotlin.Unit;

public final class SwitchingComposableLambda implements p_2 {
    public final int kind;
    public final Object value;
    public final boolean flag;
    public final a_2 callback;
    public final Object extra;

    /**
     * This constructor always sets kind to 2, so invoke takes the default branch and renders
     * DailyBenefitContent with the sign state and onSelect.
     */
    public SwitchingComposableLambda(SignUiState signUiState, boolean flag, a_2 actionCallback, l_2 onSelect, int flags) {
        this.kind = 2;
        this.value = signUiState;
        this.flag = flag;
        this.callback = actionCallback;
        this.extra = onSelect;
    }

    /**
     * Here the caller picks kind. value and extra must have the types the chosen branch casts them
     * to, or invoke throws ClassCastException.
     */
    public SwitchingComposableLambda(Object value, boolean flag, Object extra, a_2 actionCallback, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
        this.extra = extra;
        this.callback = actionCallback;
    }

    @Override // fj.p_2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                CaseEditUiState caseEditUiState = (CaseEditUiState) this.value;
                l_2 onChange = (l_2) this.extra;
                Composer editComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int editChanged = RecomposeScopeImplKt.updateChangedFlags(3073);
                BgmPanelKt.CreateCaseScreen(caseEditUiState, this.flag, onChange, this.callback, editComposer, editChanged);
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.value;
                i_2 modifier = (i_2) this.extra;
                Composer chipComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int chipChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                MentionComponentsKt.MentionChip(str, this.flag, modifier, this.callback, chipComposer, chipChanged);
                return Unit.INSTANCE;
            default:
                SignUiState signUiState = (SignUiState) this.value;
                l_2 onSelect = (l_2) this.extra;
                Composer benefitComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int benefitChanged = RecomposeScopeImplKt.updateChangedFlags(9);
                // The callback's position differs by branch: it is the fourth argument for
                // CreateCaseScreen and MentionChip, but the third for DailyBenefitContent.
                DailyBenefitScreenKt.DailyBenefitContent(signUiState, this.flag, this.callback, onSelect, benefitComposer, benefitChanged);
                return Unit.INSTANCE;
        }
    }
}

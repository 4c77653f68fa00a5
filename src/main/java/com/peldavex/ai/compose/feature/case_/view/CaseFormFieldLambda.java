/*
 * Bundles a title, a subtitle, two button labels, a value-change callback and two click callbacks
 * with their enabled flags, then renders them through IntroStepComponents.CaseFormField when
 * invoked with a composer. Nothing is computed here, and each invoke passes the same stored values
 * into the composable.
 */
package com.peldavex.ai.compose.feature.case_.view;

import fj.a_2;
import fj.l_2;
import fj.p_2;

public final class CaseFormFieldLambda implements p_2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ String primaryText;
    public final /* synthetic */ String secondaryText;
    public final /* synthetic */ l_2 onValueChange;
    public final /* synthetic */ a_2 onPrimaryClick;
    public final /* synthetic */ boolean isPrimaryEnabled;
    public final /* synthetic */ a_2 onSecondaryClick;
    public final /* synthetic */ boolean isSecondaryEnabled;

    public CaseFormFieldLambda(String title, String subtitle, String primaryText, String secondaryText, l_2 onValueChange, a_2 onPrimaryClick, boolean isPrimaryEnabled, a_2 onSecondaryClick, boolean isSecondaryEnabled, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.onValueChange = onValueChange;
        this.onPrimaryClick = onPrimaryClick;
        this.isPrimaryEnabled = isPrimaryEnabled;
        this.onSecondaryClick = onSecondaryClick;
        this.isSecondaryEnabled = isSecondaryEnabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // The flags always come from the fixed 3127 through h.a, so the second invoke argument has
        // no effect on what CaseFormField receives.
        int changedFlags = androidx.compose.runtime.h.a(3127);
        // Each enabled flag is passed right after the click callback it pairs with, which matches
        // CaseFormField's parameter order.
        IntroStepComponents.CaseFormField(title, subtitle, primaryText, secondaryText, onValueChange, onPrimaryClick, isPrimaryEnabled, onSecondaryClick, isSecondaryEnabled, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

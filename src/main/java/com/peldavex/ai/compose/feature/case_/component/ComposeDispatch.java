/*
 * Defers one of five composable calls until a Composer is available: a step list, an action
 * button, a title and subtitle block, a report top bar, or a hot case card. The int variant
 * chooses the body. The two stored objects and the int number supply its arguments. When invoke
 * receives the Composer and a boxed changed value, it casts the stored objects to the types that
 * body expects, makes the call and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.peldavex.ai.compose.feature.case_.view.SoundSelectComponents;
import com.peldavex.ai.compose.feature.case_.view.component.DialogComponentsKt;
import com.peldavex.ai.compose.feature.feedback.view.ReportComponents;
import com.peldavex.ai.compose.feature.search.model.HotCaseItem;
import com.peldavex.ai.compose.feature.search.view.SearchScreenKt;

import functions.ActionCallback;
import functions.Function1;
import functions.Function2;

import kotlin.Unit;

public final class ComposeDispatch implements Function2 {
    // Selects which composable body runs.
    public final int variant;
    /**
     * The first argument for the chosen body, and its type depends on variant: Function1 for 0 and
     * 1, String for 2, ActionCallback for 3, and HotCaseItem for any other value. A wrong type
     * fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    /**
     * The second argument: a Modifier for variant 0, a String for 2, and an ActionCallback for 1,
     * 3 and every other value.
     */
    public final Object second;
    /**
     * Used two ways. For variants 0 and 1 it is passed as the composable's leading int argument.
     * For every other variant it is ORed with 1 to build the changed flags, so 0 becomes 1 and 6
     * becomes 7.
     */
    public final int number;

    public ComposeDispatch(int number, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    /**
     * Stores the same values as the other constructor, in a different argument order. The first
     * object is typed as a Function1, which suits variants 0 and 1.
     */
    public ComposeDispatch(int number, Function1 callback, Object second, int flags, int variant) {
        this.variant = variant;
        this.number = number;
        this.first = callback;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object renderStepItem;
        // Every branch reads the Composer from composerArg and casts changedArg to Number. A
        // non-Number there throws before any drawing happens.
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // For the first two variants the changed flags come from the constant 1, not from
                // number or changedArg.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CaseStepsKt.renderStepList(this.number, function1, modifier, composer, changed);
                renderStepItem = Unit.INSTANCE;
                break;
            case 1:
                Function1 function12 = (Function1) this.first;
                ActionCallback action = (ActionCallback) this.second;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SoundSelectComponents.ActionButton(this.number, function12, action, composer2, changed2);
                renderStepItem = Unit.INSTANCE;
                break;
            case 2:
                String title = (String) this.first;
                String subtitle = (String) this.second;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Title and subtitle go in stored order, so swapping first and second in the
                // constructor swaps the displayed texts.
                DialogComponentsKt.TitleSubtitle(title, subtitle, composer3, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                renderStepItem = Unit.INSTANCE;
                break;
            case 3:
                ActionCallback actionCallback = (ActionCallback) this.first;
                ActionCallback actionCallback2 = (ActionCallback) this.second;
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ReportComponents.ReportTopBar(actionCallback, actionCallback2, composer4, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                renderStepItem = Unit.INSTANCE;
                break;
            // Any variant outside 0 to 3 lands here, so an unexpected value draws a hot case card
            // instead of failing.
            default:
                HotCaseItem hotCaseItem = (HotCaseItem) this.first;
                ActionCallback actionCallback3 = (ActionCallback) this.second;
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SearchScreenKt.HotCaseCard(hotCaseItem, actionCallback3, composer5, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                renderStepItem = Unit.INSTANCE;
                break;
        }
        return renderStepItem;
    }
}

/*
 * Renders one of three screens chosen by kind, using three untyped values captured at construction
 * and cast per branch. Kind 0 shows the case report route, kind 1 the option list, and any other
 * kind the captcha image. Each branch passes the stored changed field or-ed with 1 and run through
 * updateChangedFlags.
 */
package com.peldavex.ai.compose.feature.case_.view;

import app.casefeature.navigation.CaseReport;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.i_2;
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore;
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseSaveViewModel;
import com.peldavex.ai.compose.feature.login.component.CaptchaImageKt;
import fj.a_2;
import fj.l_2;
import fj.p_2;
import kotlin.Unit;

import java.util.List;

public final class MultiPageContent implements p_2 {
    public final int kind;
    /**
     * first, second and third have no fixed type, and their meaning depends on kind. The casts in
     * invoke throw ClassCastException if a caller pairs a kind with values of other types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public MultiPageContent(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // fj.p_2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                CaseReport caseReport = (CaseReport) this.first;
                CaseSaveViewModel caseSaveViewModel = (CaseSaveViewModel) this.second;
                StartPlayStore startPlayStore = (StartPlayStore) this.third;
                Composer reportComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CaseReportScreenKt.CaseReportRoute(caseReport, caseSaveViewModel, startPlayStore, reportComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                List list = (List) this.first;
                String str = (String) this.second;
                l_2 onSelect = (l_2) this.third;
                Composer listComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                BgmPanelKt.OptionList(list, str, onSelect, listComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                String text = (String) this.first;
                a_2 actionCallback = (a_2) this.second;
                i_2 modifier = (i_2) this.third;
                Composer captchaComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // CaptchaImage takes its arguments in reverse: flags first, then the composer,
                // modifier, callback and text. So third is passed before second, and first is
                // passed last.
                CaptchaImageKt.CaptchaImage(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), captchaComposer, modifier, actionCallback, text);
                return Unit.INSTANCE;
        }
    }
}

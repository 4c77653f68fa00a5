/*
 * Two-argument composable callback that passes three captured objects, a Composer and recomputed
 * change flags to one of several composable functions chosen by kind. Kind 0 renders
 * CaseReportContent from report data and two actions. Kind 1 renders InvitePosterInfo from two
 * strings and a modifier. Any other kind calls the first object's d method. The integer argument
 * given to invoke is unboxed but never used, so each call depends only on the captured fields.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.peldavex.ai.compose.feature.case_.model.CaseReportData;
import com.peldavex.ai.compose.feature.mine.view.InvitePosterSheetKt;

import kotlin.Unit;

public final class CaseComposableWrapper implements fj.p_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Flags captured at construction; each call passes them through updateChangedFlags instead of
     * using the integer given to invoke.
     */
    public final int changedFlags;

    public CaseComposableWrapper(Object first, Object second, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                CaseReportData caseReportData = (CaseReportData) this.first;
                fj.a_2 action = (fj.a_2) this.second;
                fj.a_2 action2 = (fj.a_2) this.third;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CaseReportScreenKt.CaseReportContent(caseReportData, action, action2, composer, flags);
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.first;
                String str2 = (String) this.second;
                androidx.compose.ui.i_2 modifier = (androidx.compose.ui.i_2) this.third;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                InvitePosterSheetKt.InvitePosterInfo(str, str2, modifier, composer, flags2);
                return Unit.INSTANCE;
            // first, second and third are passed to d in that order, with second and third left
            // uncast.
            default:
                ((o0.e_2) this.first).d(this.second, this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Restarts either the report body for a CaseReportData or the draft screen for a CaseDraftStore,
 * and the constructor used decides which. The report field holds whichever object was given, and
 * invoke casts it back by variant.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.compose.feature.case_.model.CaseReportData;
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaseReportContent implements Function2 {
    // Selects which composable this shared restart lambda calls.
    public final int variant;
    /**
     * For variant 0 this is the caller's changed flags, sent on as flags | 1. For variant 1 it is
     * an ordinary first argument to CaseDraftScreen, and the changed flags there are fixed at 1.
     */
    public final int flags;
    public final Object report;

    public CaseReportContent(final CaseReportData report, final int flags) {
        this.variant = 0;
        this.report = report;
        this.flags = flags;
    }

    public CaseReportContent(final int flags, final CaseDraftStore report, final int changed) {
        this.variant = 1;
        this.flags = flags;
        this.report = report;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                CaseCardKt.CaseDraftScreen(this.flags, (CaseDraftStore)this.report, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                ((Number)o2).intValue();
                // With flags 6 the composable receives updateChangedFlags(7).
                CaseReportScreenKt.ReportBody((CaseReportData)this.report, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}

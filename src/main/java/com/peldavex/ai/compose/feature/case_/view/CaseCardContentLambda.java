/*
 * Holds every value and callback the case result card needs and, when invoked, passes them with
 * the composer to CaseResultComposables.CaseCardContent. The constructor only stores its
 * arguments. invoke reads the fields in the order CaseCardContent declares its parameters. Adding
 * a parameter to CaseCardContent therefore means adding a field, a constructor argument and a
 * matching position in that call.
 */
package com.peldavex.ai.compose.feature.case_.view;

import fj.a_2;
import fj.p_2;

public final class CaseCardContentLambda implements p_2 {
    public final /* synthetic */ boolean isGenerating;
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ Object cover;
    public final /* synthetic */ String truth;
    public final /* synthetic */ String reportTitle;
    public final /* synthetic */ String reportBody;
    public final /* synthetic */ boolean hasReport;
    public final /* synthetic */ String retryMessage;
    public final /* synthetic */ boolean isRetrying;
    public final /* synthetic */ a_2 onRetry;
    public final /* synthetic */ a_2 onBack;
    public final /* synthetic */ a_2 onShare;
    public final /* synthetic */ a_2 onClose;

    public CaseCardContentLambda(boolean isGenerating, String title, String subtitle, Object cover, String truth, String reportTitle, String reportBody, boolean hasReport, String retryMessage, boolean isRetrying, a_2 onRetry, a_2 onBack, a_2 onShare, a_2 onClose, int flags) {
        this.isGenerating = isGenerating;
        this.title = title;
        this.subtitle = subtitle;
        this.cover = cover;
        this.truth = truth;
        this.reportTitle = reportTitle;
        this.reportBody = reportBody;
        this.hasReport = hasReport;
        this.retryMessage = retryMessage;
        this.isRetrying = isRetrying;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // The flags handed to CaseCardContent always come from the constant 1 passed through h.a,
        // whatever value arrives as the second invoke argument.
        int changedFlags = androidx.compose.runtime.h.a(1);
        // The call's result is not kept; invoke always returns kotlin.Unit after it.
        CaseResultComposables.CaseCardContent(isGenerating, title, subtitle, cover, truth, reportTitle, reportBody, hasReport, retryMessage, isRetrying, onRetry, onBack, onShare, onClose, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

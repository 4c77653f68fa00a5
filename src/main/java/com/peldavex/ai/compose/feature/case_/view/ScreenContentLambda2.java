/*
 * Sends one stored a_2 into one of four composables, chosen by mode: 0 to ResultAction, 1 to a
 * j0_2.c call with a header lambda, 2 to ReportContent, and any other value to InviteFriendScreen.
 * The one-argument constructor always picks mode 1. The three-argument constructor takes mode from
 * its caller.
 */
package com.peldavex.ai.compose.feature.case_.view;

import fj.a_2;
import fj.p_2;

public final class ScreenContentLambda2 implements p_2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ a_2 content;

    public ScreenContentLambda2(a_2 content) {
        this.mode = 1;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (mode) {
            case 0:
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                int changedFlags = androidx.compose.runtime.h.a(7);
                CaseResultComposables.ResultAction(content, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.l_2 composer2 = (androidx.compose.runtime.l_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                // Only mode 1 looks at the incoming changed value. It passes B bit 0 of that value
                // and whether the low two bits differ from 2: a changed of 3 gives B(1, true), and
                // a changed of 2 gives B(0, false).
                if (composer2.B(changed & 1, (changed & 3) != 2)) {
                    androidx.compose.material3.j0_2.c(content, null, false, null, null, null, CaseSectionLambdas.headerLambda, composer2, 805306368, 510);
                } else {
                    // When B returns false, the j0_2.c call is skipped and only u is called.
                    composer2.u();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.l_2 composer3 = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                int changedFlags2 = androidx.compose.runtime.h.a(7);
                com.peldavex.ai.compose.feature.feedback.view.ReportComponents.ReportContent(content, composer3, changedFlags2);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.l_2 composer4 = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                int changedFlags3 = androidx.compose.runtime.h.a(1);
                com.peldavex.ai.compose.feature.mine.view.InviteFriendScreenKt.InviteFriendScreen(content, composer4, changedFlags3);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ScreenContentLambda2(a_2 content, int flags, int mode) {
        this.mode = mode;
        this.content = content;
    }
}

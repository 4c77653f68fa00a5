/*
 * Renders one of two button groups, chosen by mode, which each constructor fixes: mode 0 shows a
 * ReportComponents.ReportTypeOption and mode 1 shows SharePosterSheetKt.ShareActionButtons. The
 * Object fields label and icon hold different types in each mode, so each branch casts them to
 * what its constructor stored.
 */
package com.peldavex.ai.compose.feature.feedback.view;

import androidx.compose.runtime.h;
import androidx.compose.ui.i_2;

import com.peldavex.ai.compose.feature.share.view.component.SharePosterSheetKt;

import fj.p_2;

import kotlin.Unit;

public final class FeedbackSheetContent implements p_2 {
    public final Object icon;
    public final boolean enabled;
    public final fj.a_2 onClick;
    public final Object label;
    // Selects which composable invoke() renders.
    public final int mode;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0: {
                String label = (String) this.label;
                i_2 icon = (i_2) this.icon;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) first;
                ((Integer) second).getClass();
                // The constructor's changed argument is not stored, and h.a always receives 1
                // here.
                ReportComponents.ReportTypeOption(label, enabled, icon, onClick, composer, h.a(1));
                return Unit.INSTANCE;
            }
            default: {
                // In mode 1 the label field holds the share action and the icon field holds the
                // copy action, so the local names swap meaning here.
                fj.a_2 icon = (fj.a_2) this.label;
                fj.a_2 copyAction = (fj.a_2) this.icon;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) first;
                ((Integer) second).getClass();
                SharePosterSheetKt.ShareActionButtons(enabled, onClick, icon, copyAction, composer, h.a(1));
                return Unit.INSTANCE;
            }
        }
    }

    public FeedbackSheetContent(int changed, i_2 icon, fj.a_2 onClick, String label, boolean enabled) {
        mode = 0;
        this.label = label;
        this.enabled = enabled;
        this.icon = icon;
        this.onClick = onClick;
    }

    /**
     * Fixes mode at 1 and stores shareAction in label and copyAction in icon.
     */
    public FeedbackSheetContent(boolean enabled, fj.a_2 onClick, fj.a_2 shareAction, fj.a_2 copyAction, int changed) {
        mode = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        label = shareAction;
        icon = copyAction;
    }
}

/*
 * Renders one of three composables chosen by labeledValue, which each constructor fixes. 0 renders
 * ClueWallButton, 1 renders CommentSectionHeader and anything else renders ResultDialog, and all
 * three get the captured callback and int.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import com.peldavex.ai.compose.feature.home.view.HomeDetailScreenKt;

import result.ResultScreenKt;

public final class HomeDetailLambda implements fj.p_2 {
    public final int actionDetail;
    public final fj.a_2 caseId;
    public final int labeledValue;

    /**
     * Selects kind 0; in this kind actionDetail is OR'ed with 1 before h.a.
     */
    public HomeDetailLambda(fj.a_2 caseId, int actionDetail) {
        this.labeledValue = 0;
        this.caseId = caseId;
        this.actionDetail = actionDetail;
    }

    /**
     * Selects kind 1. The int comes first, which tells this constructor apart from the other two.
     */
    public HomeDetailLambda(int actionDetail, fj.a_2 caseId, int changed) {
        this.labeledValue = 1;
        this.actionDetail = actionDetail;
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.labeledValue;
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        switch (kind) {
            case 0:
                // actionDetail gets bit 0 forced on, so 2 becomes 3.
                InvestChatComponentsKt.ClueWallButton(this.caseId, composer, androidx.compose.runtime.h.a(this.actionDetail | 1));
                break;
            case 1:
                // Here actionDetail is passed raw as the first argument, and h.a gets the constant
                // 49.
                HomeDetailScreenKt.CommentSectionHeader(this.actionDetail, androidx.compose.runtime.h.a(49), composer, this.caseId);
                break;
            default:
                ResultScreenKt.ResultDialog(androidx.compose.runtime.h.a(1), this.actionDetail, composer, this.caseId);
                break;
        }
        return kotlin.f0_2.a;
    }

    /**
     * Selects kind 2. It has the same types as the kind 1 constructor but takes the callback
     * first, so parameter order alone picks the branch.
     */
    public HomeDetailLambda(fj.a_2 caseId, int changed, int actionDetail) {
        this.labeledValue = 2;
        this.caseId = caseId;
        this.actionDetail = actionDetail;
    }
}

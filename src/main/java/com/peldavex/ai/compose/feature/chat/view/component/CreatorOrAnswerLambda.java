/*
 * Renders one of three composables chosen by selectedPrompt, each given the captured flag and
 * callback. 0 renders ModelOptionRow for a ChatModelOption, 1 renders CreatorHeader for a
 * CreatorInfo, and any other value renders SavePosterActions with actionDetail used as a second
 * callback. The second constructor always selects that last branch.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import com.peldavex.ai.compose.feature.chat.model.ChatModelOption;
import com.peldavex.ai.compose.feature.creator.model.CreatorInfo;
import com.peldavex.ai.compose.feature.creator.view.CreatorScreenKt;
import com.peldavex.ai.compose.feature.mine.view.InvitePosterSheetKt;

public final class CreatorOrAnswerLambda implements fj.p_2 {
    /**
     * Holds the branch's data object. Its type must match the selector, because each branch casts
     * it and a mismatch throws ClassCastException.
     */
    public final Object actionDetail;
    public final boolean checked;
    public final fj.a_2 labeledValue;
    public final int selectedPrompt;

    /**
     * The last int picks the branch; for example, 1 makes invoke cast actionDetail to CreatorInfo.
     */
    public CreatorOrAnswerLambda(Object actionDetail, boolean checked, fj.a_2 labeledValue, int changed, int selectedPrompt) {
        this.selectedPrompt = selectedPrompt;
        this.actionDetail = actionDetail;
        this.checked = checked;
        this.labeledValue = labeledValue;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        kotlin.f0_2 unit;
        switch (this.selectedPrompt) {
            case 0:
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                ModelSwitchSheetContent.ModelOptionRow((ChatModelOption) this.actionDetail, this.checked, this.labeledValue, composer, androidx.compose.runtime.h.a(1));
                unit = kotlin.f0_2.a;
                break;
            case 1:
                androidx.compose.runtime.l_2 composer2 = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                CreatorScreenKt.CreatorHeader((CreatorInfo) this.actionDetail, this.checked, this.labeledValue, composer2, androidx.compose.runtime.h.a(1));
                unit = kotlin.f0_2.a;
                break;
            default:
                // In this branch actionDetail must be an fj.a_2. The second constructor guarantees
                // this by taking it with that type.
                fj.a_2 actionCallback = (fj.a_2) this.actionDetail;
                androidx.compose.runtime.l_2 composer3 = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                // actionDetail is passed third here, after the flag and labeledValue, unlike the
                // first two branches where it comes first.
                InvitePosterSheetKt.SavePosterActions(this.checked, this.labeledValue, actionCallback, composer3, androidx.compose.runtime.h.a(1));
                unit = kotlin.f0_2.a;
                break;
        }
        return unit;
    }

    /**
     * Fixes the selector at 2, so invoke always takes the SavePosterActions branch.
     */
    public CreatorOrAnswerLambda(boolean checked, fj.a_2 labeledValue, fj.a_2 actionDetail, int changed) {
        this.selectedPrompt = 2;
        this.checked = checked;
        this.labeledValue = labeledValue;
        this.actionDetail = actionDetail;
    }
}

/*
 * Covers three screens with one type. Each constructor stores a different mix of values in the
 * same fields and fixes labeledValue, and invoke casts those fields back to the types its branch
 * needs. Kind 0 renders InvestTabBar from a ChatComponentItem, kind 1 renders activityList from a
 * List and a String, and kind 2 renders AgreementSection from an androidx.compose.ui.i_2 value and
 * two extra callbacks. Every branch passes the flag, the callback in actionText, and
 * selectedPrompt with bit 0 set.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import com.peldavex.ai.compose.feature.mine.view.InviteFriendScreenKt;
import com.peldavex.ai.compose.feature.mine.view.RealNameAuthScreen;

import java.util.List;

public final class MultiScreenLambda implements fj.p_2 {
    public final int labeledValue;
    public final int selectedPrompt;
    /**
     * Typed Object because it holds a ChatComponentItem, a List or a callback, depending on kind.
     */
    public final Object showVoice;
    public final boolean actionDetail;
    public final fj.a_2 actionText;
    /**
     * Declared as kotlin.e_2 so it can take both the fj.l_2 of kinds 0 and 1 and the fj.a_2 of
     * kind 2; invoke casts it back.
     */
    public final kotlin.e_2 actionTitle;
    /**
     * Holds an androidx.compose.ui.i_2 value for kinds 0 and 2 and a String for kind 1.
     */
    public final Object onHomeDetailEventName;

    /**
     * Kind 2: showVoice and actionTitle both hold callbacks here.
     */
    public MultiScreenLambda(androidx.compose.ui.i_2 onHomeDetailEventName, boolean actionDetail, fj.a_2 actionText, fj.a_2 showVoice, fj.a_2 actionTitle, int selectedPrompt) {
        this.labeledValue = 2;
        this.onHomeDetailEventName = onHomeDetailEventName;
        this.actionDetail = actionDetail;
        this.actionText = actionText;
        this.showVoice = showVoice;
        this.actionTitle = actionTitle;
        this.selectedPrompt = selectedPrompt;
    }

    /**
     * Kind 0: showVoice holds the ChatComponentItem and actionTitle the one-argument callback.
     */
    public MultiScreenLambda(ChatComponentItem showVoice, fj.l_2 actionTitle, fj.a_2 actionText, androidx.compose.ui.i_2 onHomeDetailEventName, boolean actionDetail, int selectedPrompt) {
        this.labeledValue = 0;
        this.showVoice = showVoice;
        this.actionTitle = actionTitle;
        this.actionText = actionText;
        this.onHomeDetailEventName = onHomeDetailEventName;
        this.actionDetail = actionDetail;
        this.selectedPrompt = selectedPrompt;
    }

    /**
     * Kind 1: showVoice holds the List and onHomeDetailEventName the String.
     */
    public MultiScreenLambda(List showVoice, boolean actionDetail, String onHomeDetailEventName, fj.a_2 actionText, fj.l_2 actionTitle, int selectedPrompt) {
        this.labeledValue = 1;
        this.showVoice = showVoice;
        this.actionDetail = actionDetail;
        this.onHomeDetailEventName = onHomeDetailEventName;
        this.actionText = actionText;
        this.actionTitle = actionTitle;
        this.selectedPrompt = selectedPrompt;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Object itemValue = this.showVoice;
        boolean flag = this.actionDetail;
        fj.a_2 actionCallback = this.actionText;
        Object targetValue = this.onHomeDetailEventName;
        kotlin.e_2 function = this.actionTitle;
        // The casts below succeed only when the fields were filled by the matching constructor,
        // which is why each constructor fixes labeledValue.
        switch (this.labeledValue) {
            case 0:
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                // selectedPrompt with bit 0 forced on goes through h.a, so 8 becomes 9.
                InvestChatComponentsKt.InvestTabBar((ChatComponentItem) itemValue, (fj.l_2) function, actionCallback, (androidx.compose.ui.i_2) targetValue, flag, composer, androidx.compose.runtime.h.a(this.selectedPrompt | 1));
                break;
            case 1:
                androidx.compose.runtime.l_2 composer2 = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                InviteFriendScreenKt.activityList((List) itemValue, flag, (String) targetValue, actionCallback, (fj.l_2) function, composer2, androidx.compose.runtime.h.a(this.selectedPrompt | 1));
                break;
            default:
                kotlin.f0_2 unit;
                androidx.compose.runtime.l_2 composer3 = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                int changed = this.selectedPrompt;
                // showVoice is passed fourth and actionTitle fifth, both as callbacks. This branch
                // returns directly, with the same value the other branches return.
                RealNameAuthScreen.AgreementSection((androidx.compose.ui.i_2) targetValue, flag, actionCallback, (fj.a_2) itemValue, (fj.a_2) function, composer3, androidx.compose.runtime.h.a(changed | 1));
                unit = kotlin.f0_2.a;
                return unit;
        }
        return kotlin.f0_2.a;
    }
}

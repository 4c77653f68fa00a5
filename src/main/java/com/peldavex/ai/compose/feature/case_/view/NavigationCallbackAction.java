/*
 * Calls onNavigate with one fixed argument chosen by index, so several of these actions can share
 * one callback while passing it different values.
 */
package com.peldavex.ai.compose.feature.case_.view;

import ai.feature.mvi.CaseCreateAction;
import ai.feature.mvi.GenerateTarget;
import app.signup.model.PasswordEvent;
import asset.PageTarget;
import com.peldavex.ai.compose.feature.chat.view.component.ChatComponentItem;
import com.peldavex.ai.compose.feature.main.model.TopLevelDestination;
import fj.a_2;
import fj.l_2;

public final class NavigationCallbackAction implements a_2 {
    public final /* synthetic */ int index;
    public final /* synthetic */ l_2 onNavigate;

    public NavigationCallbackAction(int index, l_2 onNavigate) {
        this.index = index;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // Index 0 builds a new Generate action for the INTRO target on each call rather
                // than reusing one.
                CaseCreateAction.Generate generate = new CaseCreateAction.Generate(GenerateTarget.INTRO);
                onNavigate.invoke(generate);
                return kotlin.Unit.INSTANCE;
            case 1:
                onNavigate.invoke(ChatComponentItem.INTERROGATE);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Index 2 passes the ordinal of MALL boxed as an Integer, and index 4 passes the
                // Integer 1, so the callback must accept plain numbers as well as objects.
                Integer destination = TopLevelDestination.MALL.ordinal();
                onNavigate.invoke(destination);
                return kotlin.Unit.INSTANCE;
            case 3:
                onNavigate.invoke(PageTarget.VIP);
                return kotlin.Unit.INSTANCE;
            case 4:
                onNavigate.invoke(1);
                return kotlin.Unit.INSTANCE;
            default:
                // Any index outside 0..4, negatives included, sends PasswordEvent.Back.
                onNavigate.invoke(PasswordEvent.Back.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}

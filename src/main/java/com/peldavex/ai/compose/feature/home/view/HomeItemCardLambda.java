/*
 * Renders one home item card: invoke hands the item, the selected and enabled flags, the click and
 * play callbacks, the user state and the CasePlayStarter to HomeScreenKt.HomeItemCard, followed by
 * the composer and h.a(1).
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.core.state.UserState;
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter;
import com.peldavex.ai.compose.feature.home.model.HomeItem;
import fj.a_2;
import fj.p_2;

public final class HomeItemCardLambda implements p_2 {
    public final HomeItem item;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final a_2 onClick;
    public final a_2 onPlay;
    public final UserState userState;
    public final CasePlayStarter casePlayStarter;

    public HomeItemCardLambda(HomeItem homeItem, boolean z, boolean z2, a_2 actionCallback, a_2 actionCallback2, UserState userState, CasePlayStarter casePlayStarter, int i) {
        this.item = homeItem;
        this.isSelected = z;
        this.isEnabled = z2;
        this.onClick = actionCallback;
        this.onPlay = actionCallback2;
        this.userState = userState;
        this.casePlayStarter = casePlayStarter;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // isSelected and isEnabled share a type, as do onClick and onPlay, so their order here
        // decides which flag and which callback the card receives.
        HomeScreenKt.HomeItemCard(this.item, this.isSelected, this.isEnabled, this.onClick, this.onPlay, this.userState, this.casePlayStarter, composer2, androidx.compose.runtime.h.a(1));
        return kotlin.Unit.INSTANCE;
    }
}

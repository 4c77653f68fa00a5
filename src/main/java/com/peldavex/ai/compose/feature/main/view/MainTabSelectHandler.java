/*
 * Forwards a selected tab index to onTabSelected. The exception is teen mode, where the index
 * equal to TopLevelDestination.MINE's ordinal calls AppNavigator2.navigate with MineRoute instead,
 * and onTabSelected is not called.
 */
package com.peldavex.ai.compose.feature.main.view;

import com.peldavex.ai.compose.core.navigation.AppNavigator2;
import com.peldavex.ai.compose.feature.main.model.TopLevelDestination;

import fj.Function1;

import he.MineRoute;

import kotlin.Unit;

public final class MainTabSelectHandler implements Function1 {
    public final boolean isTeenMode;
    public final Function1 onTabSelected;

    @Override
    public final Object invoke(Object o) {
        Integer index = (Integer) o;
        // In teen mode the mine tab opens the mine route instead of switching tabs
        if (this.isTeenMode && index.intValue() == TopLevelDestination.MINE.ordinal()) {
            AppNavigator2.navigate(AppNavigator2.INSTANCE, MineRoute.INSTANCE);
        } else {
            // With isTeenMode false, every index reaches here, MINE included; the short-circuit &&
            // also means intValue is not read in that case.
            this.onTabSelected.invoke(index);
        }
        return Unit.INSTANCE;
    }

    public MainTabSelectHandler(Function1 function1, boolean z) {
        this.isTeenMode = z;
        this.onTabSelected = function1;
    }
}

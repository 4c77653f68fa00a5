/*
 * Holds every argument of MainScreenKt.MainScaffold so invoke can repeat that call with a given
 * Composer. The second invoke argument is ignored, and the stored flags go through
 * androidx.compose.runtime.h.a after their lowest bit is set.
 */
package com.peldavex.ai.compose.feature.main.view;

import androidx.compose.runtime.Composer;

import fj.Function1;
import fj.Function2;

import kotlin.Unit;

public final class MainScreenRecomposeWrapper implements Function2 {
    public final int selectedTab;
    public final Function1 onTabSelected;
    public final boolean isTeenMode;
    public final boolean showNavigationBar;
    public final Function1 mineAction;
    public final int changedFlags;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        // For example, changedFlags 6 becomes 6 | 1 = 7 before h.a; a value with bit 0 already set
        // stays the same.
        MainScreenKt.MainScaffold(this.selectedTab, this.onTabSelected, this.isTeenMode, this.showNavigationBar, this.mineAction, $composer, androidx.compose.runtime.h.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

    public MainScreenRecomposeWrapper(int i, Function1 function1, boolean z, boolean z2, Function1 function12, int i2) {
        this.selectedTab = i;
        this.onTabSelected = function1;
        this.isTeenMode = z;
        this.showNavigationBar = z2;
        this.mineAction = function12;
        this.changedFlags = i2;
    }
}

/*
 * Calls MainScreenKt.MainScaffoldWithState with the stored tab, callback and teen-mode flag each
 * time invoke runs, ignoring invoke's second argument.
 */
package com.peldavex.ai.compose.feature.main.view;

import androidx.compose.runtime.Composer;

import fj.Function1;
import fj.Function2;

import kotlin.Unit;

public final class MainScreenWrapper implements Function2 {
    public final int selectedTab;
    public final Function1 contentCallback;
    public final boolean isTeenMode;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        // The last argument is always h.a(1), whatever the caller passes to invoke.
        MainScreenKt.MainScaffoldWithState(this.selectedTab, this.contentCallback, this.isTeenMode, $composer, androidx.compose.runtime.h.a(1));
        return Unit.INSTANCE;
    }

    public MainScreenWrapper(int i, Function1 function1, boolean z, int i2) {
        this.selectedTab = i;
        this.contentCallback = function1;
        this.isTeenMode = z;
    }
}

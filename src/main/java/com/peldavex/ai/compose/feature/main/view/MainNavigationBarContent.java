/*
 * Composable lambda that, when showNavigationBar is set, hands every TopLevelDestination entry,
 * the selected tab and a tab-selection callback to BottomNavigationBar. That callback is a
 * MainTabSelectHandler built from onTabSelected and isTeenMode.
 */
package com.peldavex.ai.compose.feature.main.view;

import com.peldavex.ai.compose.feature.main.model.TopLevelDestination;

import androidx.compose.runtime.Composer;

import app.navigation.BottomNavigationBarKt;

import fj.Function1;
import fj.Function2;

import kotlin.Unit;

import yi.EnumEntries;

public final class MainNavigationBarContent implements Function2 {
    public final boolean showNavigationBar;
    public final boolean isTeenMode;
    public final Function1 onTabSelected;
    public final int selectedTab;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        // The second argument is false only when the low two bits of $changed equal 2, e.g.
        // $changed = 6 gives 6 & 3 = 2; if B returns false, nothing is drawn and u is called
        // instead.
        if ($composer.B($changed & 1, ($changed & 3) != 2)) {
            if (this.showNavigationBar) {
                $composer.N(1658472325);
                EnumEntries<TopLevelDestination> entries = TopLevelDestination.getEntries();
                boolean changed = $composer.d(this.isTeenMode);
                Function1 function1 = this.onTabSelected;
                // The non-short-circuit | makes M run even when changed is already true.
                boolean invalid = changed | $composer.M(function1);
                Object remembered = $composer.g();
                // A new handler is built only here; otherwise the earlier object is passed on, so
                // the bar keeps the same callback object across calls.
                if (invalid || remembered == Composer.Companion.a) {
                    Object value = new MainTabSelectHandler(function1, this.isTeenMode);
                    $composer.E(value);
                    remembered = value;
                }
                BottomNavigationBarKt.BottomNavigationBar(entries, (Function1) remembered, this.selectedTab, null, null, $composer, 0);
                $composer.C();
            } else {
                $composer.N(1659055652);
                $composer.C();
            }
        } else {
            $composer.u();
        }
        return Unit.INSTANCE;
    }

    public MainNavigationBarContent(boolean z, boolean z2, Function1 function1, int i) {
        this.showNavigationBar = z;
        this.isTeenMode = z2;
        this.onTabSelected = function1;
        this.selectedTab = i;
    }
}

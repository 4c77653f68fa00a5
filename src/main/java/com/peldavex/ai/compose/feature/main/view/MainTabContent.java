/*
 * Picks the screen for one tab index inside a Composer. Index 0 is always the home route. Indices
 * 1 to 4 show TeenModeScreen with onTeenModeClick when isTeenMode is set, and otherwise the
 * square, case, shop or mine screen. Any other index falls back to CounterScreen. All five inputs
 * are fixed at construction. Each branch wraps its call in N and C with its own integer key,
 * nested one level deeper for indices 1 to 4, and the whole switch is skipped in favour of u when
 * B returns false.
 */
package com.peldavex.ai.compose.feature.main.view;

import com.peldavex.ai.compose.feature.case_.view.CaseComposables;
import com.peldavex.ai.compose.feature.case_.view.NavigationCallbackAction;
import com.peldavex.ai.compose.feature.home.view.HomeScreenKt;
import com.peldavex.ai.compose.feature.mine.view.MineScreenKt;
import com.peldavex.ai.compose.feature.shop.view.ShopScreenKt;
import com.peldavex.ai.compose.feature.square.view.SquareScreenKt;
import com.peldavex.ai.compose.feature.teen.view.TeenModeScreenKt2;

import androidx.compose.runtime.Composer;

import fj.Function1;
import fj.Function2;
import fj.a_2;

import counter.CounterScreensKt;

import kotlin.Unit;

public final class MainTabContent implements Function2 {
    public final int tabIndex;
    public final Function1 homeAction;
    public final boolean isTeenMode;
    public final a_2 onTeenModeClick;
    public final Function1 mineAction;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        // Same test as in MainNavigationBarContent: a $changed whose low bits are 2, such as 2 or
        // 6, makes the second argument false.
        if ($composer.B($changed & 1, ($changed & 3) != 2)) {
            switch (this.tabIndex) {
                case 0:
                    $composer.N(837989368);
                    // Teen mode is not checked here, so tab 0 shows HomeRoute with homeAction in
                    // either mode.
                    HomeScreenKt.HomeRoute(this.homeAction, null, null, $composer, 0);
                    $composer.C();
                    break;
                case 1:
                    $composer.N(837991641);
                    // Tabs 1 to 4 all make the same TeenModeScreen call with 6 as its first
                    // argument, so in teen mode those tabs differ only in their keys.
                    if (this.isTeenMode) {
                        $composer.N(207950644);
                        TeenModeScreenKt2.TeenModeScreen(6, $composer, null, this.onTeenModeClick);
                        $composer.C();
                    } else {
                        $composer.N(208052417);
                        SquareScreenKt.SquareRoute(null, $composer, 0);
                        $composer.C();
                    }
                    $composer.C();
                    break;
                case 2:
                    $composer.N(837997911);
                    if (this.isTeenMode) {
                        $composer.N(208145076);
                        TeenModeScreenKt2.TeenModeScreen(6, $composer, null, this.onTeenModeClick);
                        $composer.C();
                    } else {
                        $composer.N(208246787);
                        CaseComposables.CaseRoute(null, null, null, $composer, 0);
                        $composer.C();
                    }
                    $composer.C();
                    break;
                case 3:
                    $composer.N(838004119);
                    if (this.isTeenMode) {
                        $composer.N(208337524);
                        TeenModeScreenKt2.TeenModeScreen(6, $composer, null, this.onTeenModeClick);
                        $composer.C();
                    } else {
                        $composer.N(208439235);
                        ShopScreenKt.ShopRoute(false, 0, null, null, $composer, 0, 15);
                        $composer.C();
                    }
                    $composer.C();
                    break;
                case 4:
                    $composer.N(838012286);
                    if (this.isTeenMode) {
                        $composer.N(208585338);
                        TeenModeScreenKt2.TeenModeScreen(6, $composer, null, this.onTeenModeClick);
                        $composer.C();
                    } else {
                        $composer.N(208748150);
                        // The mine callback is a NavigationCallbackAction built with 2 and
                        // mineAction. A new one is made only when the check on mineAction sets
                        // invalid or the stored value equals Composer.Companion.a; otherwise the
                        // earlier object is reused.
                        Function1 function1 = this.mineAction;
                        boolean invalid = $composer.M(function1);
                        Object remembered = $composer.g();
                        if (invalid || remembered == Composer.Companion.a) {
                            Object value = new NavigationCallbackAction(2, function1);
                            $composer.E(value);
                            remembered = value;
                        }
                        MineScreenKt.MineStateContainer(null, (a_2) remembered, $composer, 0);
                        $composer.C();
                    }
                    $composer.C();
                    break;
                default:
                    // Indices below 0 or above 4, e.g. -1 or 5, land here whatever isTeenMode is.
                    $composer.N(838025591);
                    CounterScreensKt.CounterScreen(null, 0, $composer, 0);
                    $composer.C();
                    break;
            }
            // Both exits return Unit.INSTANCE, so the caller gets nothing beyond the calls made on
            // the Composer.
            return Unit.INSTANCE;
        }
        $composer.u();
        return Unit.INSTANCE;
    }

    public MainTabContent(int i, Function1 function1, boolean z, a_2 onTeenModeClick, Function1 function12) {
        this.tabIndex = i;
        this.homeAction = function1;
        this.isTeenMode = z;
        this.onTeenModeClick = onTeenModeClick;
        this.mineAction = function12;
    }
}

/*
 * Draws a role card by passing the captured HomeRole and click callback to
 * HomeDetailScreenKt.HomeRoleCard, along with the composer and h.a(1).
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.home.model.HomeRole;
import fj.a_2;
import fj.p_2;

public final class HomeDetailRoleLambda implements p_2 {
    public final HomeRole role;
    public final a_2 onClick;

    public HomeDetailRoleLambda(HomeRole homeRole, a_2 actionCallback, int i) {
        this.role = homeRole;
        this.onClick = actionCallback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the type of the second argument is checked: a non-Integer throws
        // ClassCastException.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        HomeDetailScreenKt.HomeRoleCard(this.role, this.onClick, composer2, androidx.compose.runtime.h.a(1));
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Draws the role at a given index of the captured list with InfoCards.RoleInfoCard, reading its
 * four arguments as the item scope, the index, the composer and a changed mask.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.home.component.InfoCards;
import com.peldavex.ai.compose.feature.home.model.HomeRole;
import fj.r_2;

import java.util.List;

public final class HomeRoleItemContent implements r_2 {
    public final List roles;

    public HomeRoleItemContent(List list) {
        this.roles = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope items = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // The mask gains bits from two composer checks; for example, with incoming 0 and both M
        // and i true, it becomes 4 and then 36.
        if ((changed & 6) == 0) {
            changed |= composer.M(items) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.i(index) ? 32 : 16;
        }
        // With incoming 128 and both checks false, the mask reaches 146, so B receives 0 and
        // false; the 36 case gives 0 and true.
        if (composer.B(changed & 1, (changed & 147) != 146)) {
            // index must lie inside roles, or get throws IndexOutOfBoundsException.
            HomeRole role = (HomeRole) this.roles.get(index);
            composer.N(944591230);
            InfoCards.RoleInfoCard(role.getName(), role.getTitle(), role.getAvatar(), role.getDescription(), null, composer, 0);
            composer.C();
        } else {
            composer.u();
        }
        return kotlin.Unit.INSTANCE;
    }
}

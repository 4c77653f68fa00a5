/*
 * Replays HomeDetailScreenKt.RoleList with the stored items and click callback when invoked with a
 * composer. The constructor drops its changed argument, and a fixed constant goes through h.a
 * instead; the Integer second argument is only cast.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.h;

import java.util.List;

import kotlin.Unit;

public final class HomeListContent implements fj.p_2 {
    public final List items;
    public final fj.l_2 onClick;

    @Override
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) first;
        ((Integer) second).getClass();
        HomeDetailScreenKt.RoleList(items, onClick, composer, h.a(49));
        return Unit.INSTANCE;
    }

    public HomeListContent(int changed, fj.l_2 onClick, List items) {
        this.items = items;
        this.onClick = onClick;
    }
}

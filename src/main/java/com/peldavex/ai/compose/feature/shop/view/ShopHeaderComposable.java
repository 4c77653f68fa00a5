/*
 * Replays a call to ShopScreenKt.ShopHeader with a stored boolean, int, ShopViewModel and
 * UserState when Compose invokes it. The last stored int, isVip, is passed after the Composer and
 * the flag word rather than with the other values.
 */
package com.peldavex.ai.compose.feature.shop.view;

import androidx.compose.runtime.Composer;

import com.peldavex.ai.compose.core.state.UserState;
import com.peldavex.ai.compose.feature.shop.viewModel.ShopViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopHeaderComposable implements Function2 {
    public final boolean navigator;
    public final int title;
    public final ShopViewModel pageIndex;
    public final UserState onRefresh;
    public final int isVip;

    public ShopHeaderComposable(boolean navigator, int title, ShopViewModel pageIndex, UserState onRefresh, int changedFlags, int isVip) {
        this.navigator = navigator;
        this.title = title;
        this.pageIndex = pageIndex;
        this.onRefresh = onRefresh;
        this.isVip = isVip;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int changed = androidx.compose.runtime.h.a(1);
        // The argument order matters here: isVip follows composer and changed, and moving it would
        // still compile because both are ints.
        ShopScreenKt.ShopHeader(this.navigator, this.title, this.pageIndex, this.onRefresh, composer, changed, this.isVip);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a call to ShopScreenKt.titleLayout with two booleans and two Strings captured at
 * construction. invoke ORs the stored int with 1 before h.a, so 4 becomes 5 and 5 stays 5.
 */
package com.peldavex.ai.compose.feature.shop.view;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopSubtitleComposable implements Function2 {
    public final boolean navigator;
    public final String title;
    public final String pageIndex;
    public final boolean onRefresh;
    public final int isLoading;

    public ShopSubtitleComposable(boolean navigator, String title, String pageIndex, boolean onRefresh, int isLoading) {
        this.navigator = navigator;
        this.title = title;
        this.pageIndex = pageIndex;
        this.onRefresh = onRefresh;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Forcing bit 0 means the flag word handed to h.a is always odd, even when isLoading is 0.
        int changed = androidx.compose.runtime.h.a(this.isLoading | 1);
        // title and pageIndex are both Strings, and their order here decides which text lands in
        // which slot of titleLayout.
        ShopScreenKt.titleLayout(this.navigator, this.title, this.pageIndex, this.onRefresh, composer, changed);
        return Unit.INSTANCE;
    }
}

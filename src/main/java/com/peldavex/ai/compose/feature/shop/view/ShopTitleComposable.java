/*
 * Replays a call to ShopScreenKt.titleLayout with two booleans and two Strings captured at
 * construction, making the same call as ShopSubtitleComposable. invoke ORs the stored int with 1
 * before h.a, so 0 becomes 1.
 */
package com.peldavex.ai.compose.feature.shop.view;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopTitleComposable implements Function2 {
    public final boolean navigator;
    public final String title;
    public final String pageIndex;
    public final boolean onRefresh;
    public final int isLoading;

    public ShopTitleComposable(boolean navigator, String title, String pageIndex, boolean onRefresh, int isLoading) {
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
        // Because bit 0 is always set, the flag word handed to h.a is odd whatever isLoading
        // holds.
        int changed = androidx.compose.runtime.h.a(this.isLoading | 1);
        // navigator and onRefresh are both booleans; swapping their positions here would still
        // compile but pass the flags to the wrong titleLayout parameters.
        ShopScreenKt.titleLayout(this.navigator, this.title, this.pageIndex, this.onRefresh, composer, changed);
        return Unit.INSTANCE;
    }
}

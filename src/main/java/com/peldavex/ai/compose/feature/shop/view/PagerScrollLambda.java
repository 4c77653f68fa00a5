/*
 * Takes a page index as its only argument and hands a ShopScreen block, built from the stored
 * pager state and that index, to e_2.j together with the stored scope. The call returns Unit at
 * once and does not wait for the block to finish.
 */
package com.peldavex.ai.compose.feature.shop.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.z_2;

public final class PagerScrollLambda implements Function1 {
    public final z_2 scope;
    public final androidx.compose.foundation.pager.b pagerState;

    public PagerScrollLambda(z_2 scope, androidx.compose.foundation.pager.b pagerState) {
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be an Integer; any other type throws ClassCastException here, and null
        // throws NullPointerException when it is unboxed.
        int intValue = (Integer)object;
        // Start a coroutine in the given scope that moves the pager to the chosen page.
        ShopScreenKt$ShopScreen$7$1$1$1$1 block = new ShopScreenKt$ShopScreen$7$1$1$1$1(this.pagerState, intValue, null);
        kotlinx.coroutines.e_2.j(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}

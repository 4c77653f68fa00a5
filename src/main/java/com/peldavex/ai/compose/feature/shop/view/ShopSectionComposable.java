/*
 * Replays a call to AssetDetailScreenKt.CoinRecordList with an AssetListUiState and three
 * Function0 callbacks when Compose invokes it with a Composer. The flag word is always derived
 * from the constant 9.
 */
package com.peldavex.ai.compose.feature.shop.view;

import androidx.compose.runtime.Composer;

import asset.AssetListUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopSectionComposable implements Function2 {
    public final AssetListUiState pageIndex;
    public final Function0<Unit> onRefresh;
    public final Function0<Unit> title;
    public final Function0<Unit> navigator;

    /**
     * The three callbacks share the type Function0<Unit>, so their positions must match
     * CoinRecordList's parameters; a swap compiles without error.
     */
    public ShopSectionComposable(AssetListUiState pageIndex, Function0<Unit> onRefresh, Function0<Unit> title, Function0<Unit> navigator, int changedFlags) {
        this.pageIndex = pageIndex;
        this.onRefresh = onRefresh;
        this.title = title;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The constant 9 is passed through h.a whatever was given to the constructor, so no stored
        // field affects it.
        int changed = androidx.compose.runtime.h.a(9);
        AssetDetailScreenKt.CoinRecordList(this.pageIndex, this.onRefresh, this.title, this.navigator, composer, changed);
        return Unit.INSTANCE;
    }
}

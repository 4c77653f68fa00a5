/*
 * Replays a call to AssetDetailScreenKt.AssetDetailScreen when Compose invokes it with a Composer.
 * Two AssetListUiState values, a String, an int, a boolean and seven Function0 callbacks are
 * stored at construction. invoke ignores the value of its int parameter and forwards the stored
 * values in constructor order, followed by the Composer and one flag word.
 */
package com.peldavex.ai.compose.feature.shop.view;

import androidx.compose.runtime.Composer;

import asset.AssetListUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopContentComposable implements Function2 {
    public final AssetListUiState pageIndex;
    public final AssetListUiState onRefresh;
    public final String title;
    public final int navigator;
    public final boolean isLoading;
    public final Function0<Unit> isVip;
    public final Function0<Unit> loading;
    public final Function0<Unit> imeVisible;
    public final Function0<Unit> onBack;
    public final Function0<Unit> onLogin;
    public final Function0<Unit> showDialog;
    public final Function0<Unit> state;

    /**
     * The parameter order mirrors AssetDetailScreen, and seven parameters share the type
     * Function0<Unit>. Reordering them still compiles but attaches callbacks to the wrong actions.
     */
    public ShopContentComposable(AssetListUiState pageIndex, AssetListUiState onRefresh, String title, int navigator, boolean isLoading, Function0<Unit> isVip, Function0<Unit> loading, Function0<Unit> imeVisible, Function0<Unit> onBack, Function0<Unit> onLogin, Function0<Unit> showDialog, Function0<Unit> state, int changedFlags) {
        this.pageIndex = pageIndex;
        this.onRefresh = onRefresh;
        this.title = title;
        this.navigator = navigator;
        this.isLoading = isLoading;
        this.isVip = isVip;
        this.loading = loading;
        this.imeVisible = imeVisible;
        this.onBack = onBack;
        this.onLogin = onLogin;
        this.showDialog = showDialog;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The flag word is the fixed constant 196681 passed through h.a, so it does not depend on
        // any stored field.
        int changed = androidx.compose.runtime.h.a(196681);
        // pageIndex and onRefresh are both AssetListUiState and go into the first two positions;
        // swapping them would not be caught by the compiler.
        AssetDetailScreenKt.AssetDetailScreen(this.pageIndex, this.onRefresh, this.title, this.navigator, this.isLoading, this.isVip, this.loading, this.imeVisible, this.onBack, this.onLogin, this.showDialog, this.state, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Draws a RefreshLayout over the stored list, filling its parent, with 16 dp horizontal and 12 dp
 * vertical padding taken from dimension resources. The loading, header and refreshing flags, and
 * the refresh and load-more callbacks, are passed straight through. The per-item content is an
 * h0_2 built from the list and the hasMore and onItemClick functions, and it is cached through the
 * composer.
 */
package com.peldavex.ai.compose.feature.search.view;

import androidx.compose.foundation.layout.i2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.text.h0_2;
import androidx.compose.runtime.Composer;

import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;

import java.util.List;

import kotlin.Unit;

import compose.theme.DimensionTokens;

import fj.a_2;
import fj.l_2;
import fj.p_2;

import app.resources.DimenIds;

import dimens.ComposeDimenUtils;

public final class SearchRefreshComposable implements p_2 {
    public final List items;
    public final boolean loading;
    public final boolean showHeader;
    public final boolean refreshing;
    public final a_2 onRefresh;
    public final a_2 onLoadMore;
    public final l_2 hasMore;
    public final l_2 onItemClick;

    public SearchRefreshComposable(List list, boolean z, boolean z2, boolean z3, a_2 actionCallback, a_2 actionCallback2, l_2 function1, l_2 function12) {
        this.items = list;
        this.loading = z;
        this.showHeader = z2;
        this.refreshing = z3;
        this.onRefresh = actionCallback;
        this.onLoadMore = actionCallback2;
        this.hasMore = function1;
        this.onItemClick = function12;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // The body runs only when the second argument to composer.B is true, that is when changed
        // & 3 is not 2. For changed 2 or 6 it is false, and composer.u() runs instead.
        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            k0_2 fillModifier = t2_2.c;
            float sizeLarge = DimensionTokens.sizeLarge;
            float horizontal = ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_16);
            float vertical = ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_12);
            i2_2 padding = new i2_2(horizontal, vertical, horizontal, vertical);
            List list = this.items;
            // composer.l checks the list and M checks the two functions; the bitwise | ensures all
            // three checks always run.
            boolean invalid = composer.l(list) | composer.M(this.hasMore) | composer.M(this.onItemClick);
            Object itemContent = composer.g();
            // A new h0_2 is created only when a check returned true or the stored value is
            // Composer.a_2.a. Otherwise the object from composer.g() is reused.
            if (invalid || itemContent == Composer.a_2.a) {
                itemContent = new h0_2(list, 4, this.hasMore, this.onItemClick);
                composer.E(itemContent);
            }
            // Every other optional slot is passed as null or false. Only the stored fields, the
            // padding and the cached item content vary between calls.
            RefreshLayoutKt.RefreshLayout(fillModifier, list, false, null, this.loading, this.showHeader, this.refreshing, this.onRefresh, this.onLoadMore, padding, null, null, false, null, null, null, (l_2) itemContent, composer, 390, 0, 520472);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}

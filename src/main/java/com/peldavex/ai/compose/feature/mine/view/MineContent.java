/*
 * Holds the arguments for BanListScreenKt.BanListContent and passes them all on unchanged on each
 * call. The incoming changed int is discarded, and a fixed flag value goes in its place.
 */
package com.peldavex.ai.compose.feature.mine.view;

import java.util.List;

// 重组时把保存的参数转发给 BanListContent
public final class MineContent implements fj.p_2 {
    public final qc.a_2 state;

    public final List items;

    public final boolean loading;

    public final boolean hasMore;

    public final boolean enabled;

    public final fj.a_2 onRefresh;

    public final fj.a_2 onLoadMore;

    public final fj.a_2 onLogin;

    public final fj.a_2 onSettings;

    public final fj.l_2 itemHeader;

    public final fj.l_2 itemContent;

    /**
     * The trailing int is never stored or read.
     */
    public MineContent(qc.a_2 state, List items, boolean loading, boolean hasMore, boolean enabled, fj.a_2 onRefresh, fj.a_2 onLoadMore, fj.a_2 onLogin, fj.a_2 onSettings, fj.l_2 itemHeader, fj.l_2 itemContent, int unused) {
        this.state = state;
        this.items = items;
        this.loading = loading;
        this.hasMore = hasMore;
        this.enabled = enabled;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onLogin = onLogin;
        this.onSettings = onSettings;
        this.itemHeader = itemHeader;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) p1;
        ((Integer) p2).getClass();
        // Built from a constant, so the flags sent to BanListContent are the same on every call.
        int changedFlags = androidx.compose.runtime.h.a(196609);
        BanListScreenKt.BanListContent(this.state, this.items, this.loading, this.hasMore, this.enabled, this.onRefresh, this.onLoadMore, this.onLogin, this.onSettings, this.itemHeader, this.itemContent, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

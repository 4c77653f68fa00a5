/*
 * Recomposition entry for the square list content. It holds every argument of
 * SquareScreenKt.SquareContent, including load status, list data, paging flags and the click,
 * refresh, load-more and retry callbacks. Each time it is invoked, it replays SquareContent with
 * those values and a fixed flag value.
 */
package com.peldavex.ai.compose.feature.square.view;

import app.state3.LoadStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 列表内容
 */
public final class SquareScreenBodyContent implements Function2 {
    /**
     * Kept separate from list: items and otherItems are the first two arguments of SquareContent,
     * and list is its fourth.
     */
    public final ArrayList items;
    public final List otherItems;
    public final LoadStatus loadStatus;
    public final List list;
    public final boolean refreshing;
    public final boolean loadingMore;
    public final boolean noMoreData;
    public final Function0 showFilter;
    public final Function0 onClick;
    public final Function1 onItemClick;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;
    public final Function0 onRetry;

    public SquareScreenBodyContent(ArrayList items, List otherItems, LoadStatus loadStatus, List list, boolean refreshing, boolean loadingMore, boolean noMoreData, Function0 showFilter, Function0 onClick, Function1 onItemClick, Function0 onRefresh, Function0 onLoadMore, Function0 onRetry, int changed) {
        this.items = items;
        this.otherItems = otherItems;
        this.loadStatus = loadStatus;
        this.list = list;
        this.refreshing = refreshing;
        this.loadingMore = loadingMore;
        this.noMoreData = noMoreData;
        this.showFilter = showFilter;
        this.onClick = onClick;
        this.onItemClick = onItemClick;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Number) obj2).getClass();
        // Always uses 12582913, which is 12582912 | 1. This is the same base value that
        // SquareScreenContent passes to SquareContent, with bit 0 set, and it does not depend on
        // any value supplied by the caller.
        int flags = androidx.compose.runtime.h.a(12582913);
        SquareScreenKt.SquareContent(this.items, this.otherItems, this.loadStatus, this.list, this.refreshing, this.loadingMore, this.noMoreData, this.showFilter, this.onClick, this.onItemClick, this.onRefresh, this.onLoadMore, this.onRetry, composer, flags);
        return Unit.INSTANCE;
    }
}

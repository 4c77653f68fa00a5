/*
 * Stores every argument of RefreshLayoutKt.RefreshLayout, including three int flag words, and
 * repeats that call whenever invoke runs with a composer. The items, refresh, end and loading
 * state, their callbacks, the layout settings and the indicator pieces are kept as captured at
 * construction. Each repeat therefore passes the same values, and only the composer differs.
 */
package com.peldavex.ai.compose.core.ui.component.refresh;

import androidx.compose.foundation.layout.g2_2;
import androidx.compose.foundation.layout.i2_2;
import androidx.compose.foundation.lazy.LazyListState;

import fj.l_2;
import fj.p_2;
import fj.q_2;

import java.util.List;

import kotlin.Unit;

/**
 * 刷新布局脚手架（invoke 委托对应 Composable）
 */

public final class RefreshScaffoldLambda implements p_2 {
    public final List items;
    
    public final p_2 indicatorContent;
    
    public final boolean showIndicator;
    
    public final q_2 refreshIndicator;
    
    public final l_2 header;
    
    public final l_2 footer;
    
    public final LazyListState listState;
    
    public final i2_2 verticalArrangement;
    
    public final androidx.compose.foundation.layout.d_2.l_2 horizontalArrangement;
    
    public final g2_2 contentPadding;
    
    /**
     * 是否启用
     */
    public final boolean enabled;
    
    public final boolean isRefreshing;
    
    public final boolean isEnd;
    
    public final boolean isLoading;
    
    public final fj.a_2 onRefresh;
    
    public final fj.a_2 onLoadMore;
    
    public final androidx.compose.ui.i_2 modifier;
    /**
     * changed, dirty and dirty1 are the three int flag words for RefreshLayout, and each reaches
     * it in a different form, as invoke shows.
     */
    public final int changed;
    public final int dirty;
    public final int dirty1;

    public RefreshScaffoldLambda(androidx.compose.ui.i_2 modifier, List items, boolean enabled, LazyListState listState,
            boolean isRefreshing, boolean isEnd, boolean isLoading, fj.a_2 onRefresh, fj.a_2 onLoadMore,
            i2_2 verticalArrangement, androidx.compose.foundation.layout.d_2.l_2 horizontalArrangement, g2_2 contentPadding,
            boolean showIndicator, q_2 refreshIndicator, p_2 indicatorContent,
            l_2 header, l_2 footer, int changed, int dirty, int dirty1) {
        super();
        this.modifier = modifier;
        this.items = items;
        this.enabled = enabled;
        this.listState = listState;
        this.isRefreshing = isRefreshing;
        this.isEnd = isEnd;
        this.isLoading = isLoading;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.contentPadding = contentPadding;
        this.showIndicator = showIndicator;
        this.refreshIndicator = refreshIndicator;
        this.indicatorContent = indicatorContent;
        this.header = header;
        this.footer = footer;
        this.changed = changed;
        this.dirty = dirty;
        this.dirty1 = dirty1;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) v1;
        ((Integer) v2).getClass();
        // changed has its low bit forced on before h.a, so changed 4 becomes 5 and changed 5 stays
        // 5. dirty goes through h.a unchanged, and dirty1 is passed as is, without h.a.
        int changedFlags = androidx.compose.runtime.h.a(this.changed | 1);
        int changedFlags1 = androidx.compose.runtime.h.a(this.dirty);
        // Arguments follow the constructor order, except that the composer is placed before the
        // three flag values.
        RefreshLayoutKt.RefreshLayout(
            this.modifier,
            this.items,
            this.enabled,
            this.listState,
            this.isRefreshing,
            this.isEnd,
            this.isLoading,
            this.onRefresh,
            this.onLoadMore,
            this.verticalArrangement,
            this.horizontalArrangement,
            this.contentPadding,
            this.showIndicator,
            this.refreshIndicator,
            this.indicatorContent,
            this.header,
            this.footer,
            composer,
            changedFlags,
            changedFlags1,
            this.dirty1
        );
        return Unit.INSTANCE;
    }
}

/*
 * Draws a refreshable, paged list by passing its saved state and callbacks into
 * RefreshLayoutKt.RefreshLayout. The per-item content lambda is cached in a composer slot and
 * rebuilt only when the list or either item callback changes. Every call first passes through the
 * same B gate on the changed bits as the other contents here.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.foundation.lazy.LazyListState;

import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;

import java.util.List;

// 支持下拉刷新 + 上滑加载更多的列表内容
public final class RefreshableListContent implements fj.p_2 {
    public final List items;

    /**
     * Passed to RefreshLayout as is, so the scroll position survives this object being rebuilt.
     */
    public final LazyListState listState;

    public final boolean refreshing;

    public final boolean hasMore;

    public final boolean enabled;

    public final fj.a_2 onRefresh;

    public final fj.a_2 onLoadMore;

    public final fj.l_2 onItemClick;

    public final fj.l_2 onItemLongClick;

    public RefreshableListContent(List items, LazyListState listState, boolean refreshing, boolean hasMore, boolean enabled, fj.a_2 onRefresh, fj.a_2 onLoadMore, fj.l_2 onItemClick, fj.l_2 onItemLongClick) {
        this.items = items;
        this.listState = listState;
        this.refreshing = refreshing;
        this.hasMore = hasMore;
        this.enabled = enabled;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) p1;
        int changed = (Integer) p2;
        // With changed = 2, B gets (0, false). In that case u() runs instead of any layout.
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            androidx.compose.foundation.layout.k0_2 fillMaxSize = androidx.compose.foundation.layout.t2_2.c;
            float scale = sc.d_2.a;
            float horizontal = th.a_2.q0(composer, nc.c_2.dp_16);
            float vertical = th.a_2.q0(composer, nc.c_2.dp_4);
            // The same dp_16 goes on the left and right and the same dp_4 on the top and bottom.
            androidx.compose.foundation.layout.i2_2 contentPadding = new androidx.compose.foundation.layout.i2_2(horizontal, vertical, horizontal, vertical);
            List list = this.items;
            // The list is compared through l() and the two lambdas through M(). The
            // non-short-circuit | makes all three checks run every time.
            boolean itemsChanged = composer.l(list);
            fj.l_2 onItemClick = this.onItemClick;
            boolean clickChanged = itemsChanged | composer.M(onItemClick);
            fj.l_2 onItemLongClick = this.onItemLongClick;
            boolean anyChanged = clickChanged | composer.M(onItemLongClick);
            Object itemContent = composer.g();
            // When nothing changed and the slot is filled, the earlier f0_2 is reused, so
            // RefreshLayout keeps the same item lambda.
            if (anyChanged || itemContent == androidx.compose.runtime.l_2.a_2.a) {
                itemContent = new androidx.compose.material3.internal.f0_2(list, 2, onItemClick, onItemLongClick);
                composer.E(itemContent);
            }
            // Only the list, state, flags, callbacks, padding and cached item lambda vary. The
            // remaining arguments are constants or null.
            RefreshLayoutKt.RefreshLayout(fillMaxSize, list, false, this.listState, this.refreshing, this.hasMore, this.enabled, this.onRefresh, this.onLoadMore, contentPadding, null, null, false, null, null, null, (fj.l_2) itemContent, composer, 6, 0, 520468);
        } else {
            composer.u();
        }
        return kotlin.Unit.INSTANCE;
    }
}

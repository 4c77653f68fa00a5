/*
 * Composable body that shows the square list inside RefreshLayout, passing through the refreshing,
 * loading-more and no-more-data flags and the refresh and load-more callbacks. It computes the
 * content padding so the bottom edge also clears the bottom navigation bar. It also remembers an
 * item-content builder for the current list.
 */
package com.peldavex.ai.compose.feature.square.view;

import androidx.compose.foundation.layout.i2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.t2_2;

import app.resources.DimenIds;

import com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt;
import com.peldavex.ai.compose.feature.mine.view.LazyListContent;

import compose.theme.DimensionTokens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.navigation.BottomNavigationBarKt;

import dimens.ComposeDimenUtils;

/**
 * 刷新内容
 */
public final class SquareRefreshContent implements Function2 {
    public final List items;
    /**
     * These three flags are copied at construction and forwarded unchanged, so a new instance is
     * needed for RefreshLayout to see new values.
     */
    public final boolean refreshing;
    public final boolean loadingMore;
    public final boolean noMoreData;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;

    public SquareRefreshContent(List items, boolean refreshing, boolean loadingMore, boolean noMoreData, Function0 onRefresh, Function0 onLoadMore) {
        this.items = items;
        this.refreshing = refreshing;
        this.loadingMore = loadingMore;
        this.noMoreData = noMoreData;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        int changed = (Integer) obj2;
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            k0_2 fillMaxSize = t2_2.c;
            float sizeLarge = DimensionTokens.sizeLarge;
            float start = ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_16);
            float top = ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_12);
            float end = ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_16);
            float bottom = ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_12);
            // The bottom padding adds the bar height to the dp_12 spacing. For example, with 12
            // from dp_12 and a bar height of 56, the bottom padding becomes 68 while the other
            // sides stay 16, 12 and 16.
            float bottomWithBar = BottomNavigationBarKt.getBottomBarHeight(composer) + bottom;
            i2_2 contentPadding = new i2_2(start, top, end, bottomWithBar);
            float start2 = ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_16);
            float top2 = ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_12);
            float end2 = ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_16);
            float bottom2 = ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_12);
            float bottomWithBar2 = BottomNavigationBarKt.getBottomBarHeight(composer) + bottom2;
            // This repeats the same calculation into a second padding object, which is passed to
            // RefreshLayout in a different parameter position from the first.
            i2_2 contentPadding2 = new i2_2(start2, top2, end2, bottomWithBar2);
            List list = this.items;
            boolean listChanged = composer.l(list);
            Object remembered = composer.g();
            // The item builder is rebuilt when the list check reports a change or when nothing is
            // remembered yet, so swapping in a new list instance produces a builder bound to that
            // list.
            if (listChanged || remembered == androidx.compose.runtime.l_2.a_2.a) {
                remembered = new LazyListContent(list, 1);
                composer.E(remembered);
            }
            Function1 itemContent = (Function1) remembered;
            // The same list is passed both as the data and inside the remembered item builder, so
            // the two always refer to the instance held by this object.
            RefreshLayoutKt.RefreshLayout(fillMaxSize, list, true, null, this.refreshing, this.loadingMore, this.noMoreData, this.onRefresh, this.onLoadMore, contentPadding, null, contentPadding2, false, null, null, itemContent, null, composer, 390, 0, 774424);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}

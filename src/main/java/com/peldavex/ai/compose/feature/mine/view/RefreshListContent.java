/*
 * Draws a refreshable list of items through RefreshLayout, passing the items, the refreshing,
 * loading-more and has-more flags, both callbacks and two padding values. Each padding uses the
 * dp_16 dimension on every side, with the bottom raised by the bottom bar height and by
 * $bottomPadding. The item lambda is a gestures.l_2 built from the list, the click callback and
 * $listState. It is kept in the composer slot and rebuilt only when the list or the callback
 * changes, or when the slot holds Composer.Companion.a. When composer.B fails on the flag word,
 * only composer.u runs.
 */
package com.peldavex.ai.compose.feature.mine.view;

import java.util.List;

public final class RefreshListContent implements fj.p_2 {

    public final List $items;
    public final boolean $isRefreshing;
    public final boolean $isLoadingMore;
    public final boolean $hasMoreData;
    public final fj.a_2 $onRefresh;
    public final fj.a_2 $onLoadMore;
    public final float $bottomPadding;
    public final fj.l_2 $onItemClick;
    /**
     * A MutableState, not a list state object. It is given only to the item lambda, while
     * RefreshLayout receives null in the position FollowListContent2 uses for its list state.
     */
    public final androidx.compose.runtime.MutableState $listState;

    public RefreshListContent(List items, boolean isRefreshing, boolean isLoadingMore, boolean hasMoreData,
                              fj.a_2 onRefresh, fj.a_2 onLoadMore, float bottomPadding,
                              fj.l_2 onItemClick, androidx.compose.runtime.MutableState listState) {
        this.$items = items;
        this.$isRefreshing = isRefreshing;
        this.$isLoadingMore = isLoadingMore;
        this.$hasMoreData = hasMoreData;
        this.$onRefresh = onRefresh;
        this.$onLoadMore = onLoadMore;
        this.$bottomPadding = bottomPadding;
        this.$onItemClick = onItemClick;
        this.$listState = listState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        // Unboxed directly, so a null second argument throws here.
        int flags = (Integer) p2;
        if (composer.B(flags & 1, (flags & 3) != 2)) {
            androidx.compose.foundation.layout.k0_2 modifier = androidx.compose.foundation.layout.t2_2.c;

            float baseSpacing = spacing.Spacing.base;
            float paddingStart = dimens.Dimens.thGetDimen(composer, app.resources.DimenIds.dp_16);
            float paddingTop = dimens.Dimens.thGetDimen(composer, app.resources.DimenIds.dp_16);
            float paddingEnd = dimens.Dimens.thGetDimen(composer, app.resources.DimenIds.dp_16);
            float paddingBottom = dimens.Dimens.thGetDimen(composer, app.resources.DimenIds.dp_16);
            // The bottom inset is bar height plus dp_16, plus the extra padding below; with a bar
            // height of 56, a dimension of 16 and an extra of 8, the bottom comes to 80.
            float bottomWithDynamic = app.navigation.BottomNavigationBarKt.getBottomBarHeight(composer) + paddingBottom;
            float extraBottom = this.$bottomPadding;

            androidx.compose.foundation.layout.i2_2 originalPadding = new androidx.compose.foundation.layout.i2_2(
                    paddingStart, paddingTop, paddingEnd, bottomWithDynamic + extraBottom
            );

            // These lookups repeat the ones above, so secondPadding ends up with the same values
            // as originalPadding; the two go to separate argument positions of RefreshLayout.
            float paddingStart2 = dimens.Dimens.thGetDimen(composer, app.resources.DimenIds.dp_16);
            float paddingTop2 = dimens.Dimens.thGetDimen(composer, app.resources.DimenIds.dp_16);
            float paddingEnd2 = dimens.Dimens.thGetDimen(composer, app.resources.DimenIds.dp_16);
            float paddingBottom2 = dimens.Dimens.thGetDimen(composer, app.resources.DimenIds.dp_16);

            androidx.compose.foundation.layout.i2_2 secondPadding = new androidx.compose.foundation.layout.i2_2(
                    paddingStart2, paddingTop2, paddingEnd2,
                    app.navigation.BottomNavigationBarKt.getBottomBarHeight(composer) + paddingBottom2 + extraBottom
            );

            List list = this.$items;
            boolean flag1 = composer.l(list);
            fj.l_2 action = this.$onItemClick;
            // Only the list and the click callback feed the flag, so the stored lambda keeps the
            // $listState it was built with until one of those two changes.
            boolean changed = flag1 | composer.M(action);
            Object remembered = composer.g();

            if (changed || remembered == androidx.compose.runtime.Composer.Companion.a) {
                remembered = new androidx.compose.foundation.gestures.l_2(
                        list, 4, action, this.$listState
                );
                composer.E(remembered);
            }

            fj.l_2 lambda = (fj.l_2) remembered;

            // The third argument is true here, where FollowListContent2 passes false. The item
            // lambda sits in the sixteenth position, while FollowListContent2 puts its item
            // content in the seventeenth.
            com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt.RefreshLayout(
                    modifier, list, true,
                    null, this.$isRefreshing, this.$isLoadingMore, this.$hasMoreData,
                    this.$onRefresh, this.$onLoadMore, originalPadding, null,
                    secondPadding, false, null, null, lambda,
                    null, composer, 390, 0, 774424
            );
        } else {
            composer.u();
        }

        return kotlin.Unit.INSTANCE;
    }
}

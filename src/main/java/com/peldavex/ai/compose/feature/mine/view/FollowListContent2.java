/*
 * Lays out one follow tab as a refreshable list. It reads the list data and the refreshing,
 * loading-more and has-more flags from a FollowTabState, then hands them to RefreshLayout along
 * with the list state and the refresh callbacks. The per-item content is a FollowListContent3 kept
 * in the composer slot and reused across passes until the state, the follow type or one of the
 * three item callbacks differs. Padding is rebuilt on each pass from two dimension lookups. When
 * the composer.B check fails, only composer.u runs.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.foundation.lazy.LazyListState;

import com.peldavex.ai.compose.feature.mine.model.FollowType;
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem;

import java.util.List;

public final class FollowListContent2 implements fj.p_2 {
    public final com.peldavex.ai.compose.feature.mine.viewModel.FollowTabState viewModel;
    public final LazyListState listState;
    public final fj.a_2 onRefresh;
    public final fj.a_2 onLoadMore;
    public final FollowType followType;
    public final fj.l_2 onItemClick;
    public final fj.l_2 onFollow;
    public final fj.l_2 onUnfollow;

    public FollowListContent2(com.peldavex.ai.compose.feature.mine.viewModel.FollowTabState viewModel, LazyListState listState, fj.a_2 onRefresh,
                              fj.a_2 onLoadMore, FollowType followType, fj.l_2 onItemClick,
                              fj.l_2 onFollow, fj.l_2 onUnfollow) {
        this.viewModel = viewModel;
        this.listState = listState;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.followType = followType;
        this.onItemClick = onItemClick;
        this.onFollow = onFollow;
        this.onUnfollow = onUnfollow;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Same low-bit test as elsewhere: a flag word of 2 gives B(0, false) and 3 gives B(1,
        // true).
        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            androidx.compose.foundation.layout.k0_2 modifier = androidx.compose.foundation.layout.t2_2.c;
            com.peldavex.ai.compose.feature.mine.viewModel.FollowTabState state = this.viewModel;
            // These four values are read from the state once per pass, so RefreshLayout receives a
            // snapshot taken at this point.
            List<FollowUserItem> listData = state.listData;
            boolean isRefreshing = state.isRefreshing;
            boolean isLoadingMore = state.isLoadingMore;
            boolean hasMoreData = state.hasMoreData;
            float baseSpacing = spacing.Spacing.base;
            // dp_16 goes to start and end and dp_4 to top and bottom, so the padding is symmetric
            // on each axis.
            float horizontal = dimens.Dimens.thGetDimen(composer, app.resources.DimenIds.dp_16);
            float vertical = dimens.Dimens.thGetDimen(composer, app.resources.DimenIds.dp_4);
            androidx.compose.foundation.layout.i2_2 padding = new androidx.compose.foundation.layout.i2_2(horizontal, vertical, horizontal, vertical);
            // Recreate the item content only when one of its inputs changed
            boolean changed = composer.l(state);
            FollowType type = this.followType;
            // The follow type takes part in the check through its ordinal, an int, rather than
            // through the object itself.
            changed = changed | composer.i(type.ordinal());
            changed = changed | composer.M(this.onItemClick);
            changed = changed | composer.M(this.onFollow);
            changed = changed | composer.M(this.onUnfollow);
            Object remembered = composer.g();
            // The second condition forces a build whenever the slot holds Composer.Companion.a,
            // even if no input changed.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.a) {
                FollowListContent3 itemContent = new FollowListContent3(state, type, this.onItemClick, this.onFollow, this.onUnfollow);
                // The new content is written back with composer.E before it is used, so a later
                // pass reads this same instance back through composer.g.
                composer.E(itemContent);
                remembered = itemContent;
            }
            fj.l_2 itemContent = (fj.l_2) remembered;
            // The list state comes from the constructor rather than being created here, so the
            // caller owns the scroll position. The third argument is false here, while
            // RefreshListContent passes true in that position.
            com.peldavex.ai.compose.core.ui.component.refresh.RefreshLayoutKt.RefreshLayout(modifier, listData, false, this.listState, isRefreshing, isLoadingMore, hasMoreData, this.onRefresh, this.onLoadMore, padding, null, null, false, null, null, null, itemContent, composer, 6, 0, 520468);
        } else {
            composer.u();
        }
        return kotlin.Unit.INSTANCE;
    }
}

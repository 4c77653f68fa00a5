/*
 * Keeps every argument of FollowListScreenKt.FollowPager so that invoke can repeat that call with
 * a given Composer: the selected tab, two FollowTabState values, one a_2 back action and six
 * Function1 callbacks. The second invoke argument is ignored. The stored flags go through
 * androidx.compose.runtime.h.a after their lowest bit is set, e.g. 0 becomes 1 and 4 becomes 5.
 */
package com.peldavex.ai.compose.feature.mine.view;

import com.peldavex.ai.compose.feature.mine.viewModel.FollowTabState;

import androidx.compose.runtime.Composer;

import fj.Function1;
import fj.Function2;
import fj.a_2;

import kotlin.Unit;

public final class FollowListContent implements Function2 {
    public final int selectedTab;
    public final FollowTabState followListState;
    public final FollowTabState followListViewModel;
    public final a_2 onBackClick;
    public final Function1 onItemClick;
    public final Function1 onFollowClick;
    public final Function1 onUnfollowClick;
    public final Function1 onLoadMore;
    public final Function1 onRefresh;
    public final Function1 onProfileClick;
    public final int changedFlags;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        FollowListScreenKt.FollowPager(this.selectedTab, this.followListState, this.followListViewModel, this.onBackClick, this.onItemClick, this.onFollowClick, this.onUnfollowClick, this.onLoadMore, this.onRefresh, this.onProfileClick, $composer, androidx.compose.runtime.h.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

    /**
     * Parameters are stored in the same order FollowPager takes them, so callers must not swap the
     * two FollowTabState arguments or the six callbacks.
     */
    public FollowListContent(int i, FollowTabState followTabState, FollowTabState followTabState2, a_2 onBackClick, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, int i2) {
        this.selectedTab = i;
        this.followListState = followTabState;
        this.followListViewModel = followTabState2;
        this.onBackClick = onBackClick;
        this.onItemClick = function1;
        this.onFollowClick = function12;
        this.onUnfollowClick = function13;
        this.onLoadMore = function14;
        this.onRefresh = function15;
        this.onProfileClick = function16;
        this.changedFlags = i2;
    }
}

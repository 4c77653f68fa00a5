/*
 * Calls FollowListScreenKt.FollowTabContent with a stored follow type, tab state and six callbacks
 * each time it is invoked. The incoming flag word is unboxed and discarded, so every call passes
 * the same constant 65 to h.a. Only the captured fields differ between instances.
 */
package com.peldavex.ai.compose.feature.mine.view;

import com.peldavex.ai.compose.feature.mine.model.FollowType;

public final class FollowListBlock implements fj.p_2 {
    public final FollowType followType;
    /**
     * Despite its name, this field holds a FollowTabState and is passed straight through.
     */
    public final com.peldavex.ai.compose.feature.mine.viewModel.FollowTabState viewModel;
    public final fj.a_2 onRefresh;
    public final fj.a_2 onLoadMore;
    public final fj.a_2 onEmpty;
    public final fj.l_2 onItemClick;
    public final fj.l_2 onFollow;
    public final fj.l_2 onUnfollow;

    public FollowListBlock(FollowType followType, com.peldavex.ai.compose.feature.mine.viewModel.FollowTabState viewModel, fj.a_2 onRefresh, fj.a_2 onLoadMore, fj.a_2 onEmpty, fj.l_2 onItemClick, fj.l_2 onFollow, fj.l_2 onUnfollow, int changed) {
        this.followType = followType;
        this.viewModel = viewModel;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onEmpty = onEmpty;
        this.onItemClick = onItemClick;
        this.onFollow = onFollow;
        this.onUnfollow = onUnfollow;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A null or non-Integer second argument throws on the unboxing below, before
        // FollowTabContent runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        FollowListScreenKt.FollowTabContent(this.followType, this.viewModel, this.onRefresh, this.onLoadMore, this.onEmpty, this.onItemClick, this.onFollow, this.onUnfollow, composer, androidx.compose.runtime.h.a(65));
        return kotlin.Unit.INSTANCE;
    }
}

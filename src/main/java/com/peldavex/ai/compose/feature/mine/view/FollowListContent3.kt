/*
 * Registers the follow list rows with a LazyListScope, one row per entry of the tab state's
 * listData. The keys, the content types and the row bodies all use the same list, read once per
 * invoke. The click, refresh and load-more callbacks go only into the row content object.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.lazy.LazyListScope
import com.peldavex.ai.compose.feature.mine.model.FollowType
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem
import com.peldavex.ai.compose.feature.mine.viewModel.FollowTabState

/**
 * Fills the refresh layout of the follow list with one row per user.
 */
internal class FollowListContent3(
    private val viewModel: FollowTabState,
    private val followType: FollowType,
    private val onItemClick: (FollowUserItem) -> Unit,
    private val onRefresh: (FollowUserItem) -> Unit,
    private val onLoadMore: (FollowUserItem) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val listData = viewModel.listData
        // FollowListItemKey, built from this selector and listData, serves as the key function for
        // items.
        val keySelector = FollowItemKeyLambda(1)
        scope.items(
            listData.size,
            FollowListItemKey(keySelector, listData),
            FollowListItemContentType(listData),
            o0.e_2(
                FollowListItemContent(
                    listData,
                    followType,
                    onItemClick,
                    onRefresh,
                    onLoadMore
                ),
                true,
                802480018
            )
        )
    }
}

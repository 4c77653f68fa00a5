/*
 * Loads the current user's fans page by page through the shared FollowListViewModel base. It maps
 * each API record into a FollowUserItem.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import com.peldavex.ai.compose.feature.mine.model.FollowType
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem
import com.peldavex.ai.compose.feature.mine.repository.FollowRepository
import com.peldavex.ai.http.api.UserMyFansApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FollowFansViewModel(
    repository: FollowRepository
) : FollowListViewModel<UserMyFansApi.Data>(repository) {

    override val followType = FollowType.FANS

    /**
     * Each call emits one Result from repository.myFans, using the page and page size kept by the
     * base class.
     */
    override fun requestPage(): Flow<Result<HttpListData<UserMyFansApi.Data>>> = flow {
        emit(repository.myFans(page, getPageSize()))
    }

    override fun UserMyFansApi.Data.toFollowUserItem(): FollowUserItem {
        // Only isFollow == 1 counts as followed, and the same flag fills both isFollowing and
        // isMutualFollow.
        val isFollowed = isFollow == 1
        // Missing strings become empty, and counts that are null or not numeric, such as "12a",
        // become 0.
        return FollowUserItem(
            id           = id.orEmpty(),
            nickname     = nickname.orEmpty(),
            avatarUrl    = headImage.orEmpty(),
            worksCount   = storyCount?.toIntOrNull() ?: 0,
            fansCount    = totalFans?.toIntOrNull() ?: 0,
            isFollowing      = isFollowed,
            isMutualFollow  = isFollowed, // 关注我的粉丝，我反向关注对方 isFollowed 标识
        )
    }
}

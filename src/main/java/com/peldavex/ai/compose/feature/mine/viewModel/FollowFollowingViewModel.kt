/*
 * Loads the users the current user follows, page by page, through the shared FollowListViewModel
 * base. It maps each API record into a FollowUserItem whose isFollowing is always true.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import com.peldavex.ai.compose.feature.mine.model.FollowType
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem
import com.peldavex.ai.compose.feature.mine.repository.FollowRepository
import com.peldavex.ai.http.api.UserMyFollowApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 我关注的：默认已关注
 */
class FollowFollowingViewModel(
    repository: FollowRepository
) : FollowListViewModel<UserMyFollowApi.Data>(repository) {

    override val followType = FollowType.FOLLOWING

    /**
     * Each call emits one Result from repository.myFollow for the current page and page size held
     * by the base class.
     */
    override fun requestPage(): Flow<Result<HttpListData<UserMyFollowApi.Data>>> = flow {
        emit(repository.myFollow(page, getPageSize()))
    }

    override fun UserMyFollowApi.Data.toFollowUserItem(): FollowUserItem {
        // Here isFollow marks a mutual follow: only the value 1 gives true, and null or any other
        // value gives false.
        val isMutual = isFollow == 1
        // Missing strings become empty, and null or non-numeric counts become 0, so "3" gives 3
        // and "x" gives 0.
        return FollowUserItem(
            id             = id.orEmpty(),
            nickname       = nickname.orEmpty(),
            avatarUrl      = headImage.orEmpty(),
            worksCount     = storyCount?.toIntOrNull() ?: 0,
            fansCount      = totalFans?.toIntOrNull() ?: 0,
            isMutualFollow = isMutual,
            isFollowing     = true,  // 我的关注列表，默认就是已关注
        )
    }
}

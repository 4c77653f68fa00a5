package com.peldavex.ai.compose.feature.rank.repository

import com.peldavex.ai.compose.feature.rank.model.RankBoard
import com.peldavex.ai.compose.feature.rank.model.RankEntry
import com.peldavex.ai.compose.feature.rank.model.RankLevels
import com.peldavex.ai.http.api.CaseStoryAuthorRanksApi
import com.peldavex.ai.http.api.CaseStoryCaseStoryRanksApi
import com.peldavex.ai.http.api.CaseStoryUserRanksApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/**
 * 排行榜「数据源层」——只负责把 HTTP 结果翻译成业务层统一结构。
 *
 * 三个 Tab 各自的接口、字段都不一样，所以拆成三条独立函数：
 * [authorRanks]、[caseRanks]、[userRanks]。
 *
 * 解析过程中抛出的异常都会被收敛为 `Result.failure`，ViewModel 不用 try/catch。
 */
internal class RankRepository {

    /**
     * 创作榜。
     *
     *  - `dataList`  榜单列表，名次按列表顺序从 1 开始
     *  - `userList`  当前用户条目，可能为空
     */
    suspend fun authorRanks(): Result<RankBoard> =
        executeFlow { CaseStoryAuthorRanksApi() }
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { response ->
                val bean = (response as HttpData<CaseStoryAuthorRanksApi.Bean>).data
                    ?: throw IllegalStateException("创作者榜数据为空")
                // Null entries are dropped before indexing, so ranks stay contiguous: for [a,
                // null, b], a gets rank 1 and b gets rank 2. A failed cast or a null data field
                // above becomes Result.failure through mapCatching.
                val items = bean.dataList.orEmpty().filterNotNull()
                // List entries carry three metrics in the order story count, fans, play count. The
                // current user carries only influence, so the two metricValues lists differ in
                // length.
                RankBoard(
                    items = items.mapIndexed { index, data ->
                        RankEntry(
                            rank = index + 1,
                            userId = data.userId.orEmpty(),
                            nickname = data.nickname.orEmpty(),
                            avatarUrl = data.headImage.orEmpty(),
                            metricValues = listOf(
                                data.totalStoryNum.orEmpty(),
                                data.totalFans.orEmpty(),
                                data.totalPlayNum.orEmpty()
                            )
                        )
                    },
                    // userList 单值，可能为空（当前登录用户无数据时）。
                    currentUser = bean.userList?.let { me ->
                        RankEntry(
                            rank = me.rank ?: 0,
                            userId = me.userId.orEmpty(),
                            nickname = me.nickname.orEmpty(),
                            avatarUrl = me.headImage.orEmpty(),
                            metricValues = listOf(me.influence.orEmpty())
                        )
                    }
                )
            }

    /**
     * 故事榜：每条展示两项指标。
     *
     *  - 列表数据为空时返回空榜单，不单独展示本人条目。
     */
    suspend fun caseRanks(): Result<RankBoard> =
        executeFlow { CaseStoryCaseStoryRanksApi() }
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { response ->
                val wrapper = (response as HttpListData<CaseStoryCaseStoryRanksApi.Data>)
                // Unlike the other two tabs, a null data field here yields an empty board instead
                // of a failure.
                val bean = wrapper.data
                val items = bean?.dataList.orEmpty().filterNotNull()
                // This tab never sets currentUser, whatever the response holds.
                RankBoard(
                    items = items.mapIndexed { index, data ->
                        RankEntry(
                            rank = index + 1,
                            userId = data.id.orEmpty(),
                            nickname = data.title.orEmpty(),
                            avatarUrl = data.coverImg.orEmpty(),
                            metricValues = listOf(data.heat.orEmpty(), data.playNum.orEmpty())
                        )
                    },
                    currentUser = null
                )
            }

    /**
     * 玩家等级榜：展示玩家等级 + 一项指标。
     *
     *  - `dataList`  榜单列表，名次按列表顺序从 1 开始
     *  - `userList`  当前用户条目，可能为空
     */
    suspend fun userRanks(): Result<RankBoard> =
        executeFlow { CaseStoryUserRanksApi() }
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { response ->
                val bean = (response as HttpData<CaseStoryUserRanksApi.Bean>).data
                    ?: throw IllegalStateException("玩家等级榜数据为空")
                // Nulls are filtered here for the same reason, so ranks stay 1..n with no gaps.
                val items = bean.dataList.orEmpty().filterNotNull()
                RankBoard(
                    items = items.mapIndexed { index, data ->
                        val level = data.playLevel ?: 0
                        // A missing playLevel becomes 0, and the title fallback is then looked up
                        // for level 0.
                        RankEntry(
                            rank = index + 1,
                            userId = data.userId.orEmpty(),
                            nickname = data.nickname.orEmpty(),
                            avatarUrl = data.headImage.orEmpty(),
                            levelKey = level,
                            // 优先使用接口返回的 playLevelName；为空白时回落到本地映射表（见 RankLevels）。
                            levelTitle = data.playLevelName?.takeIf { it.isNotBlank() }
                                ?: RankLevels.getLevelTitle(level),
                            metricValues = listOf(data.successesNum.orEmpty())
                        )
                    },
                    currentUser = bean.userList?.let { me ->
                        val level = me.playLevel ?: 0
                        // The current user's rank comes from the server, not from a list position,
                        // and is 0 when missing. It may not match any index in items.
                        RankEntry(
                            rank = me.rank ?: 0,
                            userId = me.userId.orEmpty(),
                            nickname = me.nickname.orEmpty(),
                            avatarUrl = me.headImage.orEmpty(),
                            levelKey = level,
                            levelTitle = me.playLevelName?.takeIf { it.isNotBlank() }
                                ?: RankLevels.getLevelTitle(level),
                            metricValues = listOf(me.successesNum.orEmpty())
                        )
                    }
                )
            }
}

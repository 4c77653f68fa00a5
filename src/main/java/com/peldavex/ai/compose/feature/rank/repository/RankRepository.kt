/*
 * Loads three leaderboards (authors, case stories, players) over HTTP and turns each into a
 * RankBoard. Each raw method builds an ApiRequest, shows the loading indicator, runs the blocking
 * request on IO inside a channelFlow and returns the single Result it sends. The matching fetch
 * method then maps a successful response into ranked RankEntry rows plus an optional entry for the
 * current user, while failures pass through unchanged. The class keeps no state; LoadingManager is
 * the only shared object touched, shown before and hidden after every request.
 */
package com.peldavex.ai.compose.feature.rank.repository

import app.http2.TypedHolder
import com.peldavex.ai.compose.feature.rank.model.RankBoard
import com.peldavex.ai.compose.feature.rank.model.RankEntry
import com.peldavex.ai.compose.feature.rank.model.RankLevels
import com.peldavex.ai.http.api.CaseStoryAuthorRanksApi
import com.peldavex.ai.http.api.CaseStoryCaseStoryRanksApi
import com.peldavex.ai.http.api.CaseStoryUserRanksApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest

/**
 * Has no fields; every call builds its own ApiRequest, so calls do not depend on each other or on
 * call order.
 */
class RankRepository {

    /**
     * Gives a success only for a non-null response whose isSuccess is true; everything else,
     * including exceptions thrown by the request, becomes a failure.
     */
    suspend fun authorRanks(): Result<HttpData<CaseStoryAuthorRanksApi.Bean>> {
        // Always true here, so the two LoadingManager branches below are always taken.
        val isShowLoading = true
        val request = ApiRequest().api(CaseStoryAuthorRanksApi())
        // The request blocks, so it runs on IO (flowOn). first() takes the one Result sent below,
        // then cancels the flow; every path sends exactly
        // one.
        return channelFlow<Result<HttpData<CaseStoryAuthorRanksApi.Bean>>> {
            if (isShowLoading) {
                LoadingManager.showDefault()
            }
            try {
                val response = request.request(
                    object : TypedHolder<HttpData<CaseStoryAuthorRanksApi.Bean>>() {

                    }
                )
                // A failed response yields a Throwable carrying the server's msg; a null response
                // yields a Throwable whose message is null.
                if (response != null && response.isSuccess) {
                    channel.send(Result.success(response))
                } else {
                    channel.send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                // Catching Throwable keeps the one-send rule: without it an exception would end
                // the flow with no value, and first() would throw instead of returning a failure
                // Result.
                channel.send(Result.failure(e))
            } finally {
                // Runs on success, failure and cancellation alike, so each showDefault is paired
                // with one hide and the indicator cannot stay up after an error.
                if (isShowLoading) {
                    LoadingManager.hide()
                }
            }
        }.flowOn(Dispatchers.IO).first()
    }

    /**
     * Same pattern as authorRanks, but the payload type is HttpListData, whose data holds the list
     * in dataList.
     */
    suspend fun caseRanks(): Result<HttpListData<CaseStoryCaseStoryRanksApi.Data>> {
        val isShowLoading = true
        val request = ApiRequest().api(CaseStoryCaseStoryRanksApi())
        return channelFlow<Result<HttpListData<CaseStoryCaseStoryRanksApi.Data>>> {
            if (isShowLoading) {
                LoadingManager.showDefault()
            }
            try {
                val response = request.request(
                    object : TypedHolder<HttpListData<CaseStoryCaseStoryRanksApi.Data>>() {

                    }
                )
                if (response != null && response.isSuccess) {
                    channel.send(Result.success(response))
                } else {
                    channel.send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                channel.send(Result.failure(e))
            } finally {
                if (isShowLoading) {
                    LoadingManager.hide()
                }
            }
        }.flowOn(Dispatchers.IO).first()
    }

    /**
     * Same pattern as authorRanks for the player level board; fetchUserRanks consumes its result.
     */
    suspend fun userRanks(): Result<HttpData<CaseStoryUserRanksApi.Bean>> {
        val isShowLoading = true
        val request = ApiRequest().api(CaseStoryUserRanksApi())
        return channelFlow<Result<HttpData<CaseStoryUserRanksApi.Bean>>> {
            if (isShowLoading) {
                LoadingManager.showDefault()
            }
            try {
                val response = request.request(
                    object : TypedHolder<HttpData<CaseStoryUserRanksApi.Bean>>() {

                    }
                )
                if (response != null && response.isSuccess) {
                    channel.send(Result.success(response))
                } else {
                    channel.send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                channel.send(Result.failure(e))
            } finally {
                if (isShowLoading) {
                    LoadingManager.hide()
                }
            }
        }.flowOn(Dispatchers.IO).first()
    }

    /**
     * 创作榜：名次按列表顺序从 1 开始（空条目先去掉）；data_list 三项指标依次为故事数、粉丝、游玩数，
     * 本人条目 user_list 只带影响力。data 为空时返回失败。
     */
    suspend fun fetchAuthorRanks(): Result<RankBoard> =
        authorRanks().mapCatching { response ->
            val bean = response.data ?: throw IllegalStateException("创作者榜数据为空")
            // Nulls are dropped before numbering, so ranks have no gaps: a list [A, null, B] gives
            // A rank 1 and B rank 2.
            val items = bean.data_list.orEmpty().filterNotNull()
            // Entries carry three metrics but myRank carries only one, so code reading metrics
            // must not assume the same length for both. myRank is null when user_list is absent,
            // and its rank falls back to 0 when the server omits it.
            RankBoard(
                entries = items.mapIndexed { index, data ->
                    RankEntry(
                        rank = index + 1,
                        id = data.user_id.orEmpty(),
                        name = data.nickname.orEmpty(),
                        avatarUrl = data.head_image.orEmpty(),
                        metrics = listOf(data.total_story_num.orEmpty(), data.total_fans.orEmpty(), data.total_play_num.orEmpty())
                    )
                },
                // user_list 单值，可能为空（当前登录用户无数据时）。
                myRank = bean.user_list?.let { me ->
                    RankEntry(
                        rank = me.rank ?: 0,
                        id = me.user_id.orEmpty(),
                        name = me.nickname.orEmpty(),
                        avatarUrl = me.head_image.orEmpty(),
                        metrics = listOf(me.influence.orEmpty())
                    )
                }
            )
        }

    /**
     * 故事榜：每条展示热度、游玩数两项指标；data 为空时为空榜单，不展示本人条目。
     */
    suspend fun fetchCaseRanks(): Result<RankBoard> =
        caseRanks().mapCatching { response ->
            val items = response.data?.dataList.orEmpty().filterNotNull()
            // Unlike the author and player boards, a missing data field here produces an empty
            // board instead of a failure, because the null is absorbed by orEmpty.
            RankBoard(
                entries = items.mapIndexed { index, data ->
                    RankEntry(
                        rank = index + 1,
                        id = data.id.orEmpty(),
                        name = data.title.orEmpty(),
                        avatarUrl = data.cover_img.orEmpty(),
                        isCaseCover = true,
                        metrics = listOf(data.heat.orEmpty(), data.play_num.orEmpty())
                    )
                },
                myRank = null
            )
        }

    /**
     * 玩家等级榜：等级 + 成功次数；play_level_name 为空白时回落到本地映射表（见 RankLevels）。
     * data 为空时返回失败；本人名次取自服务端，缺省为 0。
     */
    suspend fun fetchUserRanks(): Result<RankBoard> =
        userRanks().mapCatching { response ->
            val bean = response.data ?: throw IllegalStateException("玩家等级榜数据为空")
            val items = bean.data_list.orEmpty().filterNotNull()
            RankBoard(
                entries = items.mapIndexed { index, data ->
                    val level = data.play_level ?: 0
                    RankEntry(
                        rank = index + 1,
                        id = data.user_id.orEmpty(),
                        name = data.nickname.orEmpty(),
                        avatarUrl = data.head_image.orEmpty(),
                        level = level,
                        levelName = data.play_level_name?.takeIf { it.isNotBlank() } ?: RankLevels.getLevelTitle(level),
                        metrics = listOf(data.successes_num.orEmpty())
                    )
                },
                myRank = bean.user_list?.let { me ->
                    val level = me.play_level ?: 0
                    // Uses the same level and name fallback as the list rows, so the user's own
                    // row is labelled the same way as their row in the list.
                    RankEntry(
                        rank = me.rank ?: 0,
                        id = me.user_id.orEmpty(),
                        name = me.nickname.orEmpty(),
                        avatarUrl = me.head_image.orEmpty(),
                        level = level,
                        levelName = me.play_level_name?.takeIf { it.isNotBlank() } ?: RankLevels.getLevelTitle(level),
                        metrics = listOf(me.successes_num.orEmpty())
                    )
                }
            )
        }
}

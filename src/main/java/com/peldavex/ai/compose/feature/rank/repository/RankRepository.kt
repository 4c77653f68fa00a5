package com.peldavex.ai.compose.feature.rank.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CaseStoryAuthorRanksApi
import com.peldavex.ai.http.api.CaseStoryCaseStoryRanksApi
import com.peldavex.ai.http.api.CaseStoryUserRanksApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import progress.ApiRequest

class RankRepository {

    suspend fun authorRanks(): Result<HttpData<CaseStoryAuthorRanksApi.Bean>> {
        val isShowLoading = true
        val request = ApiRequest().api(CaseStoryAuthorRanksApi())
        // first() takes the one Result sent below, then cancels the flow; every path sends exactly
        // one.
        return channelFlow<Result<HttpData<CaseStoryAuthorRanksApi.Bean>>> {
            if (isShowLoading) {
                LoadingManager.showDefault()
            }
            try {
                // The empty anonymous subclass keeps the generic response type in its superclass
                // signature, where it can be read at runtime.
                val response = request.request(
                    object : TypedHolder<HttpData<CaseStoryAuthorRanksApi.Bean>>() {

                    }
                )
                // A null response or one without isSuccess becomes a failure; a null response
                // gives a Throwable with a null message.
                if (response != null && response.isSuccess) {
                    channel.send(Result.success(response))
                } else {
                    channel.send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                // Request exceptions are returned as a failure value, not rethrown.
                channel.send(Result.failure(e))
            } finally {
                // Runs after the send and on the cancellation by first(), so the indicator shown
                // above is hidden.
                if (isShowLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }

    /**
     * Same steps as authorRanks, for the list response.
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
        }.first()
    }

    /**
     * Same steps as authorRanks, for user ranks.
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
        }.first()
    }

}

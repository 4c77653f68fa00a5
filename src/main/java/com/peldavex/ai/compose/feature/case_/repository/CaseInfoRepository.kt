/*
 * Loads voice timbres for a model and story details by id through the injected request object.
 * Each public suspend function collects the first Result from a private channelFlow. That flow
 * shows the shared loading indicator, sends exactly one success or failure, and hides the
 * indicator in finally. allTimbres turns a failure into null, while info hands back the Result
 * itself.
 */
package com.peldavex.ai.compose.feature.case_.repository

import app.http2.i_2
import progress.g_2
import com.peldavex.ai.http.api.CaseStoryInfoApi
import com.peldavex.ai.http.api.TimbresApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

class CaseInfoRepository(private val apiRequest: g_2) {

    /**
     * 获取所有音色接口
     */
    suspend fun allTimbres(model: String): HttpData<TimbresApi.Bean>? {
        // getOrNull drops the failure cause, so a thrown error and an unsuccessful response both
        // reach the caller as null.
        return allTimbresFlow(model, true).first().getOrNull()
    }

    /**
     * 获取故事详情
     */
    suspend fun info(id: String): Result<HttpData<CaseStoryInfoApi.Bean>> {
        return infoFlow(id, showLoading = true).first()
    }

    /**
     * 获取所有音色接口
     */
    private fun allTimbresFlow(model: String, showLoading: Boolean): Flow<Result<HttpData<TimbresApi.Bean>>> = channelFlow {
        if (showLoading) LoadingManager.showDefault()
        try {
            val data = apiRequest.api(TimbresApi().apply { setModel(model) })
                .f(object : i_2<HttpData<TimbresApi.Bean>>() {})
            // A null response also fails this check, so the failure Throwable then carries a null
            // message.
            if (data?.isSuccess == true) {
                send(Result.success(data))
            } else {
                send(Result.failure(Throwable(data?.msg)))
            }
        } catch (e: Throwable) {
            send(Result.failure(e))
        } finally {
            // Running in finally means the indicator is hidden even when the request throws,
            // matching showDefault only when showLoading is true.
            if (showLoading) LoadingManager.hide()
        }
    }

    /**
     * 获取故事信息接口
     */
    private fun infoFlow(id: String, showLoading: Boolean): Flow<Result<HttpData<CaseStoryInfoApi.Bean>>> = channelFlow {
        if (showLoading) LoadingManager.showDefault()
        try {
            val data = apiRequest.api(CaseStoryInfoApi().apply { setId(id) })
                .f(object : i_2<HttpData<CaseStoryInfoApi.Bean>>() {})
            if (data?.isSuccess == true) {
                send(Result.success(data))
            } else {
                send(Result.failure(Throwable(data?.msg)))
            }
        } catch (e: Throwable) {
            send(Result.failure(e))
        } finally {
            if (showLoading) LoadingManager.hide()
        }
    }
}

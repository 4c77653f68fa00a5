/*
 * Runs one version-check request and turns the reply into an optional update. check builds an
 * executor from the lifecycle holder and tags the api with the calling page. It executes the
 * request on the IO dispatcher inside a channel flow and takes the first result sent. Failed
 * replies become failures; successful ones map to an UpdateInfo, or to null when no update
 * qualifies.
 */
package com.peldavex.ai.compose.feature.update.repository

import app.cancel2.LifecycleOwnerHolder
import app.http2.TypedHolder
import com.peldavex.ai.compose.feature.update.model.UpdateInfo
import com.peldavex.ai.http.api.GetVersionApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiExecutor
import progress.ApiRequest

class VersionRepository {
    suspend fun check(setFromPage: Int): Result<UpdateInfo?> {
        val request: ApiRequest<ApiExecutor> = ApiExecutor(LifecycleOwnerHolder.instance)
        val api = GetVersionApi()
        api.setFromPage(setFromPage)
        request.api(api)
        val showLoading = false
        return channelFlow<Result<HttpData<GetVersionApi.Data>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val httpData = request.execute(object : TypedHolder<HttpData<GetVersionApi.Data>>() {})
                // A null reply, or one not marked successful, becomes a failure whose message is
                // the reply's msg, which may itself be null.
                if (httpData != null && httpData.isSuccess) {
                    send(Result.success(httpData))
                } else {
                    send(Result.failure(Throwable(httpData?.msg)))
                }
            } catch (e: Throwable) {
                // Thrown errors are sent as failures, so the caller gets them as a Result.
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.flowOn(Dispatchers.IO).first().fold(
            onSuccess = { httpData ->
                runCatching {
                    val data = httpData.data
                    val versionCode = data?.versionCode() ?: 0
                    // Only versions above 100 that come with a download url count as an update.
                    val update = when {
                        data == null -> null
                        // A versionCode of 101 with a non-blank url yields an UpdateInfo; 100, or
                        // a null or blank url, yields null.
                        versionCode > 100 && (data.url?.isNotBlank() == true) ->
                            UpdateInfo(
                                showVersion = data.show_version.orEmpty(),
                                versionCode = versionCode,
                                tips = data.tips.orEmpty(),
                                url = data.url.orEmpty(),
                                isForce = data.isForce()
                            )

                        else -> null
                    }
                    update
                }
            },
            onFailure = { Result.failure(it) }
        )
    }
}

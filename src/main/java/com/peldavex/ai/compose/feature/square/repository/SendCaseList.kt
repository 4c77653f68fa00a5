/*
 * Runs a case-list request, parsed as HttpListData through CaseListHolder, and sends the collector
 * a success for a non-null successful body or a failure carrying the message or thrown error.
 */
package com.peldavex.ai.compose.feature.square.repository

import com.peldavex.ai.http.api.CaseStoryListApi
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

// Runs the request and sends its outcome as a Result, showing the loading dialog meanwhile if asked.
suspend fun ProducerScope<Result<HttpListData<CaseStoryListApi.Data>>>.sendCaseList(
    showLoading: Boolean,
    request: ApiRequest<*>
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        request.execute(CaseListHolder()).let { data ->
            if(data != null && data.isSuccess){
                send(Result.success(data))
            }else{
                // A null response gives a failure with a null message.
                send(Result.failure(Throwable(data?.msg)))
            }
        }
    }catch (e: Throwable) {
        send(Result.failure(e))
    } finally {
        // The same flag guards showing and hiding, so hide is only called when the dialog was
        // shown.
        if(showLoading) LoadingManager.hide()
    }
}

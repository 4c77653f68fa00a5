/*
 * Runs a case-category request and sends the outcome into the producer's channel, with
 * CaseCategoriesHolder supplying the response type that execute parses into.
 */
package com.peldavex.ai.compose.feature.square.repository

import com.peldavex.ai.http.api.CaseStoryCateCateListApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

// Runs the request and sends its outcome as a Result, showing the loading dialog meanwhile if asked.
suspend fun ProducerScope<Result<HttpData<CaseStoryCateCateListApi.Bean>>>.sendCaseCategories(
    showLoading: Boolean,
    request: ApiRequest<*>
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        request.execute(CaseCategoriesHolder()).let { data ->
            if(data != null && data.isSuccess){
                send(Result.success(data))
            }else{
                // Covers both a null response and one whose isSuccess is false; the server's msg,
                // possibly null, becomes the failure message.
                send(Result.failure(Throwable(data?.msg)))
            }
        }
    }catch (e: Throwable) {
        send(Result.failure(e))
    } finally {
        // Hiding in finally keeps the loading dialog from staying up after an exception.
        if(showLoading) LoadingManager.hide()
    }
}

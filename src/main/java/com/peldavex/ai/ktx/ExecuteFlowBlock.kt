/*
 * Runs one ApiRequest and sends its outcome into the producer channel as a success or failure
 * Result, optionally holding the shared loading indicator meanwhile.
 */
package com.peldavex.ai.ktx

import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

class ExecuteFlowBlock(private val showLoading: Boolean,
    private val thisExecuteFlow: ApiRequest<*>) {
    suspend operator fun invoke(scope: ProducerScope<Result<HttpData<*>>>) {
        if (showLoading) {
            LoadingManager.showDefault()
        }
        try {
            val data = thisExecuteFlow.execute(ResponseTypeHolder())
            scope.send(Result.success(data))
        } catch (e: Throwable) {
            scope.send(Result.failure(e))
        } finally {
            // Runs even if execute or send throws, so the show above always gets its matching
            // hide.
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }
}

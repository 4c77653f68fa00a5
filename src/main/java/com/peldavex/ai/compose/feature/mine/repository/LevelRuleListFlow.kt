/*
 * Requests the level rule list through the supplied ApiRequest and sends the outcome to the
 * producer channel as a Result; unsuccessful responses and thrown errors become failures. The
 * loading indicator brackets the request when showLoading is set.
 */
package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.UserCaseStoryLevelRuleApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

/**
 * 获取等级规则列表
 */
suspend fun ProducerScope<Result<HttpData<List<UserCaseStoryLevelRuleApi.Data>>>>.levelRuleListFlow(
    showLoading: Boolean,
    thisExecuteFlow: ApiRequest<*>
) {
    if (showLoading) {
        LoadingManager.showDefault()
    }
    try {
        // Any failure while requesting or sending is reported as a failed result
        try {
            val result = thisExecuteFlow.request(LevelRuleListTypeHolder())
            if (result != null && result.isSuccess) {
                send(Result.success(result))
            } else {
                // A null response gives a failure with a null message.
                send(Result.failure(Throwable(result?.msg)))
            }
        } catch (e: Throwable) {
            send(Result.failure(e))
        }
    } finally {
        // Runs on errors and cancellation too, so a shown indicator is hidden.
        if (showLoading) {
            LoadingManager.hide()
        }
    }
}

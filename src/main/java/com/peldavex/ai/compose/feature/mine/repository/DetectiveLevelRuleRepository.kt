/*
 * Loads the detective level rules and unwraps the HttpData envelope into a plain list Result.
 */
package com.peldavex.ai.compose.feature.mine.repository

import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.http.api.UserCaseStoryLevelRuleApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.ktx.executeFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest

class DetectiveLevelRuleRepository {

    suspend fun levelRuleList(): Result<List<DetectiveRuleItem>> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(UserCaseStoryLevelRuleApi())
        val result = request.executeFlow<HttpData<List<DetectiveRuleItem>>>(
            showLoading = false,
        ).flowOn(Dispatchers.IO).first()

        // A failure holds no value, so the cast only changes its type and the error passes
        // through.
        if (result.isFailure) {
            @Suppress("UNCHECKED_CAST")
            return result as Result<List<DetectiveRuleItem>>
        }
        // On success, a null data list becomes an empty list, so callers never get null.
        val data = (result.getOrNull() as HttpData<List<DetectiveRuleItem>>).getData()
        return Result.success(data ?: emptyList())
    }
}

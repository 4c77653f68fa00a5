/*
 * Describes the video risk-result query: a task id set through setTaskId, a fixed cache key path,
 * HttpDefaults.interceptorOne as its handler, and Bean for the reply's status and message.
 */
package com.peldavex.ai.http.api

import app.http2.HttpDefaults
import net.request.HandlerProvider
import net.request.Keyed
import net.request.RequestInterceptor

class VideoRiskResultApi : Keyed, HandlerProvider {
    companion object {
        const val STATUS_PENDING = 0
        const val STATUS_PASSED = 1
        const val STATUS_FAILED = 2
    }

    private var task_id: String? = null

    fun setTaskId(taskId: String?) {
        task_id = taskId
    }

    override fun getCacheKey(): String = "common_api/queryVideoRiskResult"

    override fun getHandler(): RequestInterceptor = HttpDefaults.interceptorOne

    data class Bean(
        val status: String? = "",
        val msg: String? = "",
    )
}

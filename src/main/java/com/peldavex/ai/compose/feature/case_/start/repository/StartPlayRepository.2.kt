/*
 * Wraps the case-play backend calls for the start and play screens, keyed by a case id. The
 * suspend methods share one shape: build a request with h(a_2.b), attach an API object carrying
 * the id and any fields, run it through executeFlow on Dispatchers.IO and return the first emitted
 * Result. Most reads turn a missing data field into a failed Result. The two Process methods
 * instead return cold server-sent-event flows of payload strings. The class holds no state, so
 * calls are independent and can run in any order the caller needs.
 */
package com.peldavex.ai.compose.feature.case_.start.repository

import progress.h
import com.peldavex.ai.compose.feature.case_.start.model.StartPlayDetective
import com.peldavex.ai.http.api.CasePlayAssessmentApi
import com.peldavex.ai.http.api.CasePlayCaseResultApi
import com.peldavex.ai.http.api.CasePlayCreateApi
import com.peldavex.ai.http.api.CasePlayCreateToPlayApi
import com.peldavex.ai.http.api.CasePlayFinishApi
import com.peldavex.ai.http.api.CasePlayInfoApi
import com.peldavex.ai.http.api.CasePlayUpdateApi
import com.peldavex.ai.http.api.CasePlayValidStartApi
import com.peldavex.ai.http.executeFlow
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.sse.SseClient
import com.peldavex.ai.http.sse.SseRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import app.cancel2.a_2

/**
 * Has no fields, so one instance can be shared; every call builds a fresh request object.
 */
internal class StartPlayRepository {
    suspend fun saveInfo(id: String): Result<CasePlayInfoApi.Data> {
        val request = h(a_2.b)
        request.c(CasePlayInfoApi().also { api -> api.id = id })
        // flowOn moves only the upstream request onto Dispatchers.IO, while first() collects in
        // the caller's context and cancels the flow after one emission. mapCatching turns a null
        // data field, or anything thrown inside it, into Result.failure instead of an exception.
        // If the flow finished without emitting, first() would throw NoSuchElementException
        // outside the Result.
        return request.executeFlow<HttpData<CasePlayInfoApi.Data>>(false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data ?: error("案件存档详情为空")
            }
    }

    suspend fun createSave(id: String): Result<CasePlayCreateApi.Data> {
        val request = h(a_2.b)
        request.c(CasePlayCreateApi().also { api -> api.id = id })
        return request.executeFlow<HttpData<CasePlayCreateApi.Data>>(false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data ?: error("创建案件存档失败")
            }
    }

    /**
     * Same handling as createSave, but sends CasePlayCreateToPlayApi, and a null data field fails
     * with the same error text.
     */
    suspend fun createSaveForReview(id: String): Result<CasePlayCreateToPlayApi.Data> {
        val request = h(a_2.b)
        request.c(CasePlayCreateToPlayApi().also { api -> api.id = id })
        return request.executeFlow<HttpData<CasePlayCreateToPlayApi.Data>>(false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data ?: error("创建案件存档失败")
            }
    }

    suspend fun updatePlaySettings(
        id: String,
        name: String,
        avatar: String,
        sex: String,
        level: String,
        intro: String,
        style: String,
    ): Result<Unit> {
        val request = h(a_2.b)
        request.c(
            CasePlayUpdateApi().also { api ->
                api.id = id
                api.ptgName = name
                api.ptgAvatar = avatar
                api.ptgSex = sex
                api.ptgLevel = level
                api.ptgIntro = intro
                api.ptgStyle = style
            },
        )
        // Passes true to executeFlow, as validStart and finish do, while the reads above pass
        // false. The response body is dropped and only success or failure is kept; plain map is
        // enough because mapping to Unit cannot throw.
        return request.executeFlow<HttpData<Any>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            .map { Unit }
    }

    suspend fun updateDetective(
        id: String,
        detective: StartPlayDetective?,
    ): Result<Unit> {
        val request = h(a_2.b)
        request.c(
            CasePlayUpdateApi().also { api ->
                api.id = id
                // A null detective sends an update carrying only the id, leaving every ptg field
                // at the value CasePlayUpdateApi starts with.
                if (detective != null) {
                    api.ptgName = detective.name
                    api.ptgAvatar = detective.avatar
                    api.ptgSex = detective.sex
                    api.ptgLevel = detective.level
                    api.ptgIntro = detective.intro
                    api.ptgStyle = detective.style
                }
            },
        )
        return request.executeFlow<HttpData<Any>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            .map { Unit }
    }

    /**
     * Cold flow: the SSE connection opens only when collected, and it emits one string per event.
     * Events whose data is null are dropped by mapNotNull. The form body holds just the id, and
     * the request allows 120 seconds.
     */
    fun initProcess(id: String): Flow<String> {
        return SseClient.default.stream(
            SseRequest(
                path = "caseStoryPlay/initProcess",
                data = mapOf("id" to id),
                bodyType = SseRequest.BodyType.FORM,
                timeout = SseRequest.RequestTimeout(seconds = 120),
            ),
        ).mapNotNull { event -> event.data }
    }

    suspend fun assessment(id: String): Result<CasePlayAssessmentApi.Data> {
        val request = h(a_2.b)
        request.c(CasePlayAssessmentApi().also { api -> api.id = id })
        return request.executeFlow<HttpData<CasePlayAssessmentApi.Data>>(false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data ?: error("评价数据为空")
            }
    }

    /**
     * Same streaming shape as initProcess, but the timeout is twice as long, 240 seconds.
     */
    fun assessmentProcess(id: String): Flow<String> {
        return SseClient.default.stream(
            SseRequest(
                path = "caseStoryPlay/assessmentProcess",
                data = mapOf("id" to id),
                bodyType = SseRequest.BodyType.FORM,
                timeout = SseRequest.RequestTimeout(seconds = 240),
            ),
        ).mapNotNull { event -> event.data }
    }

    suspend fun caseResult(id: String): Result<CasePlayCaseResultApi.Data> {
        val request = h(a_2.b)
        request.c(CasePlayCaseResultApi().also { api -> api.id = id })
        return request.executeFlow<HttpData<CasePlayCaseResultApi.Data>>(false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data ?: error("案件结果为空")
            }
    }

    /**
     * The only read where a null data field still gives Result.success. The call then reports
     * is_over = 0 rather than failing.
     */
    suspend fun validStart(id: String): Result<CasePlayValidStartApi.Data> {
        val request = h(a_2.b)
        request.c(CasePlayValidStartApi().also { api -> api.id = id })
        return request.executeFlow<HttpData<CasePlayValidStartApi.Data>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            // 返回数据为空时使用默认值
            .mapCatching { httpData ->
                httpData.data ?: CasePlayValidStartApi.Data(is_over = 0)
            }
    }

    suspend fun finish(
        id: String,
        criminal: String,
        evidence: List<String>,
        inference: String,
        showInference: String,
    ): Result<CasePlayFinishApi.Data> {
        val request = h(a_2.b)
        request.c(
            CasePlayFinishApi().also { api ->
                api.id = id
                api.criminal = criminal
                api.evidence = evidence
                api.inference = inference
                // inference and showInference are sent as two separate fields, the second under
                // show_infer.
                api.show_infer = showInference
            },
        )
        // A null data field fails the Result, so finish succeeds only when the server returns
        // result data.
        return request.executeFlow<HttpData<CasePlayFinishApi.Data>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data
                    ?: error("结案结果为空")
            }
    }
}

/*
 * Wraps the case-play endpoints for one save: reading, creating and updating it, validating a
 * start, finishing it, and fetching assessment and result data, plus two server-sent-event
 * streams. Each suspend method builds a fresh executor bound to the shared LifecycleOwnerHolder
 * instance, configures one API object, runs executeFlow on Dispatchers.IO and keeps only the first
 * emitted Result. The data-returning calls other than validStart turn a missing payload into a
 * failed Result, while the two update calls discard the body. The stream methods go through
 * SseClient.default. The class keeps no state between calls, so calls need no particular order.
 */
package com.peldavex.ai.compose.feature.case_.start.repository

import progress.ApiExecutor as h
import com.peldavex.ai.compose.feature.case_.start.model.StartPlayDetective
import com.peldavex.ai.http.api.CasePlayAssessmentApi
import com.peldavex.ai.http.api.CasePlayCaseResultApi
import com.peldavex.ai.http.api.CasePlayCreateApi
import com.peldavex.ai.http.api.CasePlayCreateToPlayApi
import com.peldavex.ai.http.api.CasePlayFinishApi
import com.peldavex.ai.http.api.CasePlayInfoApi
import com.peldavex.ai.http.api.CasePlayUpdateApi
import com.peldavex.ai.http.api.CasePlayValidStartApi
import progress.executeFlow
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import com.peldavex.ai.compose.feature.case_.start.model.InitProcessFrame
import com.peldavex.ai.http.sse.SseClient
import com.peldavex.ai.http.sse.SseErrors
import com.peldavex.ai.http.sse.SseEvent
import com.peldavex.ai.http.sse.SseRequest
import app.cancel2.LifecycleOwnerHolder

class StartPlayRepository {
    /**
     * Delegates to saveInfo, so it is a single HTTP request for the save details and opens no
     * stream, unlike initProcess.
     */
    suspend fun initProcessFlow(id: String): Result<CasePlayInfoApi.Data> = saveInfo(id)

    suspend fun saveInfo(id: String): Result<CasePlayInfoApi.Data> {
        // A new executor is created per call and picks up whatever lifecycle owner the holder has
        // at that moment.
        val request = h(LifecycleOwnerHolder.instance)
        request.api(CasePlayInfoApi().also { api -> api.setId(id) })
        // A failed request Result passes through mapCatching unchanged. A successful one with null
        // data becomes a failure carrying the message, because mapCatching catches the exception
        // thrown by error.
        return request.executeFlow<HttpData<CasePlayInfoApi.Data>>(false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data ?: error("案件存档详情为空")
            }
    }

    suspend fun createSave(id: String): Result<CasePlayCreateApi.Data> {
        val request = h(LifecycleOwnerHolder.instance)
        request.api(CasePlayCreateApi().also { api -> api.id = id })
        return request.executeFlow<HttpData<CasePlayCreateApi.Data>>(false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data ?: error("创建案件存档失败")
            }
    }

    /**
     * Same shape as createSave but uses a different create API class. Both report the same failure
     * message, so callers cannot tell them apart by that text.
     */
    suspend fun createSaveForReview(id: String): Result<CasePlayCreateToPlayApi.Data> {
        val request = h(LifecycleOwnerHolder.instance)
        request.api(CasePlayCreateToPlayApi().also { api -> api.id = id })
        return request.executeFlow<HttpData<CasePlayCreateToPlayApi.Data>>(false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data ?: error("创建案件存档失败")
            }
    }

    suspend fun updatePlaySettings(
        saveId: String,
        name: String,
        avatar: String,
        gender: String,
        rank: String,
        intro: String,
        style: String,
    ): Result<Unit> {
        val request = h(LifecycleOwnerHolder.instance)
        request.api(
            CasePlayUpdateApi().also { api ->
                api.setId(saveId)
                api.setProtagonistName(name)
                api.setProtagonistAvatar(avatar)
                api.setProtagonistSex(gender)
                api.setProtagonistLevel(rank)
                api.setProtagonistIntro(intro)
                api.setProtagonistStyle(style)
            },
        )
        // map keeps a failure as a failure but never checks the payload, so a success with null
        // data still yields a successful Unit.
        return request.executeFlow<HttpData<Any>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            .map { Unit }
    }

    suspend fun updateDetective(
        id: String,
        detective: StartPlayDetective?,
    ): Result<Unit> {
        val request = h(LifecycleOwnerHolder.instance)
        request.api(
            CasePlayUpdateApi().also { api ->
                api.setId(id)
                // With a null detective only the id is set, and the update request carries no
                // protagonist fields.
                if (detective != null) {
                    api.setProtagonistName(detective.name)
                    api.setProtagonistAvatar(detective.avatar)
                    api.setProtagonistSex(detective.sex)
                    api.setProtagonistLevel(detective.level)
                    api.setProtagonistIntro(detective.intro)
                    api.setProtagonistStyle(detective.style)
                }
            },
        )
        return request.executeFlow<HttpData<Any>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            .map { Unit }
    }

    /**
     * mapNotNull drops every event mapped to null: unhandled event types, and JsonData or AllData
     * whose JSON InitProcessFrame.parse cannot read. For example, a Done event with code 200 and
     * unreadable JSON still emits an ok frame.
     */
    fun initProcess(id: String): Flow<InitProcessFrame> {
        return sseRequest(id).mapNotNull { event ->
            when (event) {
                is SseEvent.JsonData -> InitProcessFrame.parse(event.json)
                is SseEvent.AllData -> InitProcessFrame.parse(event.json)
                is SseEvent.Done -> {
                    // Both 0 and 200 count as success codes.
                    if (event.code == 0 || event.code == 200) {
                        // A successful Done event always yields a frame: if its JSON does not
                        // parse, a final ok frame is emitted instead, so collectors still
                        // receive the last step.
                        InitProcessFrame.parse(event.json) ?: InitProcessFrame(status = InitProcessFrame.STATUS_OK)
                    } else {
                        // Throwing inside mapNotNull ends the stream and passes the exception to
                        // the collector. For example, a Done event with code 500 produces no frame
                        // and ends collection with the created error.
                        throw SseErrors.createError(event.code, event.message)
                    }
                }
                is SseEvent.ServerError -> throw SseErrors.createError(event.code, event.message)
                else -> null
            }

        }
    }

    /** The init stream of a save: its id as a form field. */
    private fun sseRequest(id: String): Flow<SseEvent> = SseClient.default.stream(
        SseRequest(
            endpoint = "caseStoryPlay/initProcess",
            body = mapOf("id" to id),
            bodyType = SseRequest.BodyType.FORM,
        ),
    )

    /** The assessment stream of a closed save, as progress frames. */
    fun assessmentProcessFlow(id: String): Flow<InitProcessFrame> = AssessmentProcessFlow(
        SseClient.default.stream(
            SseRequest(
                endpoint = "caseStoryPlay/assessmentProcess",
                body = mapOf("id" to id),
                bodyType = SseRequest.BodyType.FORM,
            ),
        ),
    )

    /**
     * Same request pattern as saveInfo. A missing payload becomes a failure with its own message.
     */
    suspend fun assessment(saveId: String): Result<CasePlayAssessmentApi.Data> {
        val request = h(LifecycleOwnerHolder.instance)
        request.api(CasePlayAssessmentApi().also { api -> api.id = saveId })
        return request.executeFlow<HttpData<CasePlayAssessmentApi.Data>>(false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data ?: error("评价数据为空")
            }
    }

    suspend fun caseResult(id: String): Result<CasePlayCaseResultApi.Data> {
        val request = h(LifecycleOwnerHolder.instance)
        request.api(CasePlayCaseResultApi().also { api -> api.id = id })
        return request.executeFlow<HttpData<CasePlayCaseResultApi.Data>>(false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data ?: error("案件结果为空")
            }
    }

    /**
     * Unlike the other readers, null data here becomes a default Data with status "0". The Result
     * therefore fails only when the request itself fails.
     */
    suspend fun validStart(id: String): Result<CasePlayValidStartApi.Data> {
        val request = h(LifecycleOwnerHolder.instance)
        request.api(CasePlayValidStartApi().also { api -> api.setId(id) })
        return request.executeFlow<HttpData<CasePlayValidStartApi.Data>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            // 返回数据为空时使用默认值
            .mapCatching { httpData ->
                httpData.data ?: CasePlayValidStartApi.Data(status = "0")
            }
    }

    /**
     * Sends the closing submission for a save and requires a non-null result payload.
     */
    suspend fun finish(
        saveId: String,
        suspectId: String,
        evidenceIds: List<String>,
        inference: String,
        recap: String,
    ): Result<CasePlayFinishApi.Data> {
        val request = h(LifecycleOwnerHolder.instance)
        request.api(
            CasePlayFinishApi().also { api ->
                api.id = saveId
                // Parameter names differ from the API fields: suspectId goes to criminal,
                // evidenceIds to evidence, and recap to show_inference.
                api.criminal = suspectId
                api.evidence = evidenceIds
                api.inference = inference
                api.show_inference = recap
            },
        )
        return request.executeFlow<HttpData<CasePlayFinishApi.Data>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData ->
                httpData.data
                    ?: error("结案结果为空")
            }
    }
}

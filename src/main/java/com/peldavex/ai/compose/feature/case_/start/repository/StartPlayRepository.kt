package com.peldavex.ai.compose.feature.case_.start.repository

import app.http2.i_2
import progress.g_2
import com.peldavex.ai.compose.feature.case_.start.model.InitProcessFrame
import com.peldavex.ai.compose.feature.case_.start.model.StartPlayDetective
import com.peldavex.ai.http.api.CasePlayInfoApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.sse.SseErrors
import com.peldavex.ai.http.sse.SseEvent
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class StartPlayRepository(
    private val request: g_2,
) {
    fun initProcess(id: String): Flow<InitProcessFrame> {
        // Only non-null results are emitted, so unparseable JSON and unhandled event types are
        // silently skipped.
        return sseRequest(id).mapNotNull { event ->
            when (event) {
                is SseEvent.JsonData -> InitProcessFrame.parse(event.json)
                is SseEvent.AllData -> InitProcessFrame.parse(event.json)
                is SseEvent.Done -> {
                    if (event.code == 0 || event.code == 200) {
                        // A successful Done event always yields a frame: if its JSON does not
                        // parse, a frame with step 6 is emitted instead, so collectors still
                        // receive a final step.
                        InitProcessFrame.parse(event.json) ?: InitProcessFrame(step = 6)
                    } else {
                        // Throwing here ends the flow with an error for any Done code other than 0
                        // or 200.
                        throw SseErrors.createError(event.code, event.message)
                    }
                }
                is SseEvent.ServerError -> throw SseErrors.createError(event.code, event.message)
                else -> null
            }

        }
    }

    suspend fun saveInfo(
        id: String,
    ): Result<HttpData<CasePlayInfoApi.Data>> {
        return try {
            LoadingManager.showDefault()
            val data = request.f(object : i_2<HttpData<CasePlayInfoApi.Data>>() {})
            if (data?.isSuccess == true) {
                Result.success(data)
            } else {
                // A null response also lands here, giving a failure whose message may be null.
                Result.failure(Throwable(data?.msg))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            // The loading indicator is hidden on every exit path, including thrown errors.
            LoadingManager.hide()
        }
    }

    suspend fun updateDetective(
        id: String,
        detective: StartPlayDetective,
    ): Result<HttpData<Any>> {
        return try {
            LoadingManager.showDefault()
            val data = request.f(object : i_2<HttpData<Any>>() {})
            if (data?.isSuccess == true) {
                Result.success(data)
            } else {
                Result.failure(Throwable(data?.msg))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            LoadingManager.hide()
        }
    }

    suspend fun updatePlaySettings(
        id: String,
        location: String,
        protagonistIntro: String,
        protagonistStyle: String,
        backMusicUrl: String,
        coverImgUrl: String,
        attribute: String,
    ): Result<HttpData<Any>> {

        return try {
            LoadingManager.showDefault()
            val data = request.f(object : i_2<HttpData<Any>>() {})
            if (data?.isSuccess == true) {
                Result.success(data)
            } else {
                Result.failure(Throwable(data?.msg))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            LoadingManager.hide()
        }
    }   


}

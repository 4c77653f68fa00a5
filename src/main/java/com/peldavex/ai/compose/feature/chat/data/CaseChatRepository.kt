/*
 * Loads assist questions, chat models and paged evidence for a case chat, turning each HTTP call
 * into a Result. Each load function gets a request from its injected factory, runs it inside a
 * channelFlow and returns the first value sent. A response counts as success only when it is
 * non-null and reports isSuccess; any other response or a thrown error becomes a failure. The
 * three functions share no state and can be called in any order.
 */
package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.http.api.CasePlayEvidenceListApi
import com.peldavex.ai.http.api.StoryChatListApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import progress.ApiRequest
import app.http2.TypedHolder

// Each factory builds the request sent by the matching load function.
class CaseChatRepository(
    private val assistQuestionsRequest: (String, String) -> ApiRequest,
    private val chatModelsRequest: () -> ApiRequest,
    private val evidencesRequest: (Int, Int, String) -> ApiRequest,
) {

    suspend fun loadAssistQuestions(
        caseId: String,
        sceneId: String,
    ): Result<HttpData<List<String>>> {
        val request = assistQuestionsRequest(caseId, sceneId)
        val showLoading = false
        // Every path below sends exactly one Result, and first() returns it, so this suspend call
        // yields that value directly.
        return channelFlow {
            if (showLoading) LoadingManager.showDefault()
            try {
                val response = request.request(object : TypedHolder<HttpData<List<String>>>() {})
                // A null response also falls to the failure branch, where the Throwable then
                // carries a null message.
                if (response?.isSuccess() == true) {
                    send(Result.success(response))
                } else {
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (t: Throwable) {
                // Errors thrown by the request are wrapped instead of rethrown, so callers check
                // the Result rather than catching.
                send(Result.failure(t))
            } finally {
                if (showLoading) LoadingManager.hide()
            }
        }.first()
    }

    suspend fun loadChatModels(): Result<HttpData<List<StoryChatListApi.Item>>> {
        // The factory takes no arguments here, so every call sends whatever request it builds.
        val request = chatModelsRequest()
        val showLoading = false
        return channelFlow {
            if (showLoading) LoadingManager.showDefault()
            try {
                val response = request.request(object : TypedHolder<HttpData<List<StoryChatListApi.Item>>>() {})
                if (response?.isSuccess() == true) {
                    send(Result.success(response))
                } else {
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (t: Throwable) {
                send(Result.failure(t))
            } finally {
                if (showLoading) LoadingManager.hide()
            }
        }.first()
    }

    suspend fun loadEvidences(
        page: Int,
        pageSize: Int,
        caseId: String,
    ): Result<HttpData<CasePlayEvidenceListApi.Data>> {
        // page and pageSize go to the factory unchecked, so zero or negative values reach the
        // request as given.
        val request = evidencesRequest(page, pageSize, caseId)
        val showLoading = false
        return channelFlow {
            if (showLoading) LoadingManager.showDefault()
            try {
                val response =
                    request.request(object : TypedHolder<HttpData<CasePlayEvidenceListApi.Data>>() {})
                if (response?.isSuccess() == true) {
                    send(Result.success(response))
                } else {
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (t: Throwable) {
                send(Result.failure(t))
            } finally {
                if (showLoading) LoadingManager.hide()
            }
        }.first()
    }
}

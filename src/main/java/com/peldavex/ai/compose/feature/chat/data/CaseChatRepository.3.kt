/*
 * Wraps the case-play backend calls used by the chat feature as suspend functions that return
 * Result, plus two event streams. Each request method builds an ApiRequest bound to the app
 * lifecycle holder and fills an API object with string parameters. It then waits for the first
 * emission of executeFlow and turns the HttpData payload into a page model, a list or a single
 * value. The class holds no fields, so calls share no state and may run in any order. The two
 * streaming methods post form bodies to SSE endpoints and hand back flows of SseEvent.
 */
package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.compose.feature.chat.model.ChatModelOption
import com.peldavex.ai.compose.feature.chat.data.RoleToSuspectKt as RoleChatSuspect
import com.peldavex.ai.http.api.AiSpeechSynthesisApi
import com.peldavex.ai.http.api.CasePlayAssistQuestionsApi
import com.peldavex.ai.http.api.CasePlayEvidenceListApi
import com.peldavex.ai.http.api.CasePlayEvidenceSaveApi
import com.peldavex.ai.http.api.CasePlayEvidenceUpdateIconApi
import com.peldavex.ai.http.api.CasePlayHistoryApi
import com.peldavex.ai.http.api.CasePlayRoleChatHistoryApi
import com.peldavex.ai.http.api.CasePlayRoleListApi
import com.peldavex.ai.http.api.CasePlayUpdateApi
import com.peldavex.ai.http.api.StoryChatListApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.sse.SseClient
import com.peldavex.ai.http.sse.SseEvent
import com.peldavex.ai.http.sse.SseRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.cancel2.LifecycleOwnerHolder as AppLifecycle
import progress.ApiRequest
import progress.executeFlow

/**
 * Stateless, so one instance can serve any number of screens at once.
 */
class CaseChatRepository {

    suspend fun loadRoles(page: Int, pageSize: Int, caseSaveId: String): Result<RolePage> {
        val request = ApiRequest(AppLifecycle.instance)
        request.api(CasePlayRoleListApi().apply {
            setId(caseSaveId)
            setPage(page.toString())
            setPageSize(pageSize.toString())
        })
        // mapCatching turns an exception thrown while mapping into a failed Result instead of
        // letting it escape the suspend call.
        return request.executeFlow<HttpData<CasePlayRoleListApi.Data>>().first().mapCatching { response ->
            val allRoles = response.data?.data_list.orEmpty().toMutableList()
            // The has-more flag below counts all returned rows, including dropped ones. With
            // pageSize 20 and 20 rows of which 2 have blank ids, 18 roles come back and more pages
            // are still reported.
            val roles = allRoles.filterNot { it.id.isNullOrBlank() }.map { RoleChatSuspect.toSuspect(it) }
            // A full page means more roles may follow.
            RolePage(ArrayList(roles), allRoles.size >= pageSize)
        }
    }

    suspend fun loadHistory(page: Int, pageSize: Int, id: String): Result<HistoryPage> {
        val request = ApiRequest(AppLifecycle.instance)
        request.api(CasePlayHistoryApi().apply {
            this.id = id
            this.page = page.toString()
            this.page_size = pageSize.toString()
        })
        return request.executeFlow<HttpData<HistoryResponse>>().first().mapCatching { response ->
            val data = response.data
            // total comes from the server count when it parses as an Int. If count is missing or
            // not numeric, it falls back to the size of this page only, so it then no longer
            // reflects the full history.
            HistoryPage(records = data?.records.orEmpty(), total = data?.count?.toIntOrNull() ?: data?.records.orEmpty().size)
        }
    }

    suspend fun loadRoleHistory(playId: String, roleId: String, page: Int, pageSize: Int): Result<RoleHistoryPage> {
        val request = ApiRequest(AppLifecycle.instance)
        request.api(CasePlayRoleChatHistoryApi().apply {
            setPlayId(playId)
            setRoleId(roleId)
            setPage(page.toString())
            setPageSize(pageSize.toString())
        })
        return request.executeFlow<HttpData<CasePlayRoleChatHistoryApi.Data>>().first().mapCatching { response ->
            val data = response.data
            // Same count rule as loadHistory: a missing or non-numeric count gives the number of
            // records on this page.
            RoleHistoryPage(records = data?.data_list.orEmpty(), total = data?.count?.toIntOrNull() ?: data?.data_list.orEmpty().size)
        }
    }

    suspend fun loadEvidences(page: Int, pageSize: Int, saveId: String): Result<EvidencePage> {
        val request = ApiRequest(AppLifecycle.instance)
        request.api(CasePlayEvidenceListApi().apply {
            this.id = saveId
            this.page = page.toString()
            this.page_size = pageSize.toString()
        })
        return request.executeFlow<HttpData<CasePlayEvidenceListApi.Data>>().first().mapCatching { response ->
            val data = response.data
            // Same count rule: with no numeric count, total equals the items on this page.
            EvidencePage(items = data?.list.orEmpty(), total = data?.count?.toIntOrNull() ?: data?.list.orEmpty().size)
        }
    }

    suspend fun loadAssistQuestions(playId: String, roleId: String): Result<List<String>> {
        val request = ApiRequest(AppLifecycle.instance)
        request.api(CasePlayAssistQuestionsApi().apply {
            this.play_id = playId
            this.role_id = roleId
        })
        // Blank suggestions are dropped, and a null data field gives an empty list rather than a
        // failure.
        return request.executeFlow<HttpData<List<String>>>().first().mapCatching { response ->
            response.data.orEmpty().filter { it.isNotBlank() }
        }
    }

    suspend fun loadChatModels(): Result<List<ChatModelOption>> {
        val request = ApiRequest(AppLifecycle.instance)
        request.api(StoryChatListApi())
        // Uses map rather than mapCatching, so an exception thrown while mapping is not caught
        // into the Result.
        return request.executeFlow<HttpData<List<StoryChatListApi.Item>>>().first().map { response ->
            response.data.orEmpty()
                .filter { it.is_disabled != "1" }
                .map {
                    // Flags are true only for the exact string "1". The price is parsed as a float
                    // and truncated, so "12.8" gives 12, and null or unparsable money gives 0. A
                    // null id becomes empty and is removed by the filter after mapping.
                    ChatModelOption(
                        id = it.id.orEmpty(),
                        name = it.name.orEmpty(),
                        desc = it.describe.orEmpty(),
                        pricePerRound = it.money?.toFloatOrNull()?.toInt() ?: 0,
                        exclusive = it.is_exclusive == "1",
                        memberFree = it.is_member_free == "1",
                        isDefault = it.is_user_default == "1",
                    )
                }
                .filter { it.id.isNotBlank() }
        }
    }

    suspend fun updateChatModel(id: String, chatModelId: String): Result<Unit> {
        val request = ApiRequest(AppLifecycle.instance)
        request.api(CasePlayUpdateApi().apply {
            setId(id)
            setChatModelId(chatModelId)
        })
        // The response payload is ignored; only success or failure of the Result is passed on.
        return request.executeFlow<HttpData<Any>>().first().map { Unit }
    }

    suspend fun saveEvidence(id: String, evidenceId: String): Result<String> {
        val request = ApiRequest(AppLifecycle.instance)
        request.api(CasePlayEvidenceSaveApi().apply {
            this.id = id
            this.evidence_id = evidenceId
        })
        // A missing id in the response gives an empty string, not a failure, so callers must check
        // for blank.
        return request.executeFlow<HttpData<CasePlayEvidenceSaveApi.Data>>().first().mapCatching { response ->
            response.data?.id.orEmpty()
        }
    }

    suspend fun updateEvidenceIcon(evidenceId: String, iconPath: String, iconId: String): Result<Unit> {
        val request = ApiRequest(AppLifecycle.instance)
        request.api(CasePlayEvidenceUpdateIconApi().apply {
            this.id = evidenceId
            this.icon = iconPath
            this.icon_id = iconId
        })
        // Like updateChatModel, only success or failure is kept.
        return request.executeFlow<HttpData<Any>>().first().map { Unit }
    }

    suspend fun speechSynthesis(text: String, mixTimbreId: String): Result<String> {
        val request = ApiRequest(AppLifecycle.instance)
        request.api(AiSpeechSynthesisApi().apply {
            setText(text)
            setMixTimbreId(mixTimbreId)
        })
        // An empty or blank audio field becomes a failed Result. Its message is the server msg
        // when that is non-blank, otherwise the fixed fallback text.
        return request.executeFlow<HttpData<AiSpeechSynthesisApi.Data>>().first().mapCatching { response ->
            response.data?.audio.orEmpty().takeIf { it.isNotBlank() } ?: throw IllegalStateException(
                response.msg?.takeIf { it.isNotBlank() } ?: "语音合成失败"
            )
        }
    }

    /**
     * Posts a form body with stream set to "1", and drops blank evidence ids before sending.
     * stream() is called when this method runs, while the wrapping flow only collects from it once
     * the caller collects.
     */
    fun roleChat(playId: String, roleId: String, message: String, evidenceIds: List<String>): Flow<SseEvent> =
        SseClient.default.stream(
            SseRequest(
                endpoint = "caseStoryPlay/roleChat",
                body = mapOf(
                    "play_id" to playId,
                    "id" to roleId,
                    "message" to message,
                    "evidence" to evidenceIds.filter { it.isNotBlank() },
                    "stream" to "1",
                ),
                bodyType = SseRequest.BodyType.FORM,
            )
        ).let { events ->
            flow { events.collect { emit(it) } }
        }

    /**
     * Same streaming pattern as roleChat, sent to the map search endpoint, with the save id and
     * the play action as the only inputs.
     */
    fun mapSearch(saveId: String, playAction: String): Flow<SseEvent> =
        SseClient.default.stream(
            SseRequest(
                endpoint = "caseStoryPlay/mapSearch",
                body = mapOf(
                    "id" to saveId,
                    "play_action" to playAction,
                    "stream" to "1",
                ),
                bodyType = SseRequest.BodyType.FORM,
            )
        ).let { events ->
            flow { events.collect { emit(it) } }
        }
}

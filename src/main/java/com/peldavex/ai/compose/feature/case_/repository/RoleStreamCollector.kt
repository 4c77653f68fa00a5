/*
 * Collects role-generation SSE events and stores the parsed roles in a shared Ref, which the
 * caller reads after collection ends. Each AllData event is decoded with Gson into
 * AiGenerateRoleApi.Bean and mapped to CaseRole objects. Done with a non-success code and
 * ServerError stop collection by throwing the error built by SseErrors, and every other event type
 * is ignored.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.api.AiGenerateRoleApi
import com.peldavex.ai.http.sse.SseErrors
import com.peldavex.ai.http.sse.SseEvent
import app.json.GsonProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** 收集 SSE 事件：在 AllData 时写入结构化角色列表，Done 带错误码或 ServerError 时抛出异常 */
class RoleStreamCollector(
        private val rolesRef: Ref.ObjectRef<List<CaseRole>>,
    ) : FlowCollector<SseEvent> {
        override suspend fun emit(event: SseEvent) {
            when (event) {
                is SseEvent.AllData -> {
                    // Malformed JSON is caught here, so getOrNull yields null below and the role
                    // list becomes empty instead of the stream failing.
                    val beanResult = runCatching {
                        GsonProvider.getGson().fromJson(event.json, AiGenerateRoleApi.Bean::class.java)
                    }
                    // Null suspects are dropped and missing strings become empty via orEmpty;
                    // relations falls back to relationship only when relationships is blank, and
                    // an avatar is built only if at least one of the three avatar fields is
                    // non-blank.
                    val roles = (beanResult.getOrNull()?.suspects ?: emptyList()).filterNotNull().map { item ->
                        CaseRole(
                            id = 0L,
                            name = item.name.orEmpty(),
                            identity = item.public_identity.orEmpty(),
                            intro = item.intro.orEmpty(),
                            speakStyle = item.speak_style.orEmpty(),
                            relations = item.relationships.orEmpty().ifBlank { item.relationship.orEmpty() },
                            suspicion = item.suspects.orEmpty(),
                            avatar = if (item.avatar_url.orEmpty().isNotBlank() ||
                                item.avatar.orEmpty().isNotBlank() ||
                                item.avatar_id.orEmpty().isNotBlank()
                            ) UploadedImage(
                                localUri = "",
                                showUrl = item.avatar_url.orEmpty(),
                                baseUrl = item.avatar.orEmpty(),
                                resourceId = item.avatar_id.orEmpty(),
                            ) else null,
                        )
                    }
                    // Each AllData replaces the list rather than appending, so the last AllData
                    // received wins.
                    rolesRef.element = roles
                }
                is SseEvent.Done -> {
                    // Both 0 and 200 count as success: code 200 returns normally, while code 500
                    // throws.
                    if (event.code != 0 && event.code != 200) {
                        throw SseErrors.createError(event.code, event.message)
                    }
                }
                is SseEvent.ServerError ->
                    throw SseErrors.createError(event.code, event.message)
                else -> Unit
            }
        }
    }

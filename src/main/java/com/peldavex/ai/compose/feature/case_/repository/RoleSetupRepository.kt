/*
 * Generates case roles by posting form fields to the streamed `aiGenerate/role` endpoint and
 * waiting for the stream to finish. collectGeneratedRoles builds the fields from the case context
 * and the existing roles, and hands a shared holder to RoleStreamCollector. After collection it
 * reads the holder. generateRoles wraps the outcome in a Result.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.compose.feature.case.model.CaseAiContext
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.http.api.RoleParam
import com.peldavex.ai.http.sse.SseClient
import com.peldavex.ai.http.sse.SseRequest
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * 角色 AI 生成：通过 SSE 流式接口 `aiGenerate/role` 生成角色，结果由 [RoleStreamCollector] 回填。
 */
class RoleSetupRepository {

    suspend fun generateRoles(
        context: CaseAiContext,
        roleNum: Int,
        roles: List<RoleParam>
    ): Result<List<CaseRole>> = try {
        // Any exception from building, streaming or reading the holder becomes a failure here,
        // except cancellation.
        Result.success(collectGeneratedRoles(context, roleNum, roles))
    } catch (e: CancellationException) {
        // 取消不作为失败结果返回，继续向上抛出
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun collectGeneratedRoles(
        context: CaseAiContext,
        roleNum: Int,
        roles: List<RoleParam>
    ): List<CaseRole> {
        // The holder starts empty and is read only after `collect` returns, so the stream must be
        // fully consumed first.
        val roleHolder = Ref.ObjectRef<List<CaseRole>>()
        val sseClient = SseClient.default
        // `stream`, `name` and `role_num` are always sent, while blank optional context fields are
        // left out.
        val params = buildMap<String, String> {
            put("stream", "1")
            put("name", context.name)
            put("role_num", roleNum.toString())
            if (context.background.isNotBlank()) put("background", context.background)
            if (context.type.isNotBlank()) put("type", context.type)
            if (context.motive.isNotBlank()) put("motive", context.motive)
            if (context.intro.isNotBlank()) put("intro", context.intro)
            if (context.baseInfo.isNotBlank()) put("base_info", context.baseInfo)
            // Each existing role is flattened into indexed keys, so the second role's name goes
            // under `role[1][name]`.
            roles.forEachIndexed { index, role ->
                put("role[$index][name]", role.name)
                put("role[$index][type]", role.type.toString())
                put("role[$index][public_identity]", role.public_identity)
                put("role[$index][intro]", role.intro)
                put("role[$index][speak_style]", role.speak_style)
                put("role[$index][relationships]", role.relationships)
                put("role[$index][relationship]", role.relationship)
                put("role[$index][suspects]", role.suspects)
            }
        }
        sseClient.stream(SseRequest("aiGenerate/role", params, SseRequest.BodyType.FORM))
            .collect(RoleStreamCollector(roleHolder))
        // If the stream ends without filling the holder, `error` throws IllegalStateException,
        // which generateRoles returns as a failure.
        return roleHolder.element ?: error("未生成角色，请稍后重试")
    }
}

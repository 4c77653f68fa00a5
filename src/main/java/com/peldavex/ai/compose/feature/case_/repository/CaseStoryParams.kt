package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import com.peldavex.ai.compose.feature.case.model.CaseCreateResult
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.http.api.CaseStoryCreateApi
import kotlin.math.roundToInt

/**
 * 发布/编辑案件的请求内容：[CaseSubmitRepository] 把各项抄到 CaseStoryCreateApi / CaseStoryEditApi 上。
 */
internal data class CaseStoryParams(
    val name: String,
    val coverImg: String,
    val coverImgId: String,
    val coverVideo: String,
    val coverVideoId: String,
    val intro: String,
    val backMusic: String?,
    val backMusicId: String?,
    val baseInfo: String,
    val writingStyle: String,
    val isPublic: String,
    val role: List<CaseStoryCreateApi.CreateRoleParam>,
    val map: List<CaseStoryCreateApi.CreateMapParam>,
    val cateId: List<String>,
)

/**
 * 草稿 -> 请求内容（同 CaseDraftMapperKt 的规则）：缺封面/头像时为空串，空白远端 id 为 null，
 * 视频封面只在 VIDEO 模式下带上，背景音乐取本地路径、为空时取 audioUrl，各分类的标签 id 合并并去掉空白。
 */
internal fun CaseDraft.toCreateRequest(): CaseStoryParams {
    val video = if (info.coverKind == CaseCoverKind.VIDEO) info.coverVideo else null
    return CaseStoryParams(
        name = info.caseName.trim(),
        coverImg = info.cover?.baseUrl ?: "",
        coverImgId = info.cover?.resourceId ?: "",
        coverVideo = video?.baseUrl ?: "",
        coverVideoId = video?.resourceId ?: "",
        intro = info.synopsis,
        backMusic = info.bgm?.let { it.path.ifBlank { it.audioUrl } },
        backMusicId = info.bgm?.id?.toString(),
        baseInfo = info.baseInfo,
        writingStyle = info.style,
        isPublic = info.privacy.toString(),
        role = roles.map { role ->
            // 音色按本地角色 id 取；没有或解析不了时：类型 0、无权重、语速 1、音调 0、模型 1。
            val sound = voices[role.id]
            CaseStoryCreateApi.CreateRoleParam(
                id = role.remoteId.takeIf { it.isNotBlank() },
                name = role.name,
                type = if (role.isCulprit) 1 else 0,
                public_identity = role.identity,
                intro = role.intro,
                speak_style = role.speakStyle,
                relationships = role.relations,
                relationship = role.relations,
                suspects = role.suspicion,
                avatar = role.avatar?.baseUrl ?: "",
                avatar_id = role.avatar?.resourceId ?: "",
                timbre_type = sound?.selectType?.toIntOrNull() ?: 0,
                timbre_weights = sound?.timberWeights?.map { weight ->
                    CaseStoryCreateApi.CreateTimbreWeight(
                        timbre_id = weight.timbre_id ?: "",
                        voice_id = weight.voice_id ?: "",
                        weight = weight.weight.orEmpty().toFloatOrNull()?.roundToInt() ?: 0,
                    )
                } ?: emptyList(),
                speed = sound?.speed?.toFloatOrNull() ?: 1f,
                pitch = sound?.pitch?.toFloatOrNull()?.roundToInt() ?: 0,
                timber_model = sound?.timberModel?.toIntOrNull() ?: 1,
            )
        },
        map = maps.map { map ->
            CaseStoryCreateApi.CreateMapParam(
                id = map.remoteId.takeIf { it.isNotBlank() },
                name = map.name,
                image = map.uploadedImage?.baseUrl?.takeIf { it.isNotBlank() } ?: map.imagePath.orEmpty(),
                image_id = map.uploadedImage?.resourceId?.takeIf { it.isNotBlank() } ?: map.imageId.orEmpty(),
                position_list = map.markers.map { marker ->
                    CaseStoryCreateApi.CreatePositionParam(
                        name = marker.name,
                        desc = marker.description,
                        init = if (marker.isStartPoint) 1 else 0,
                        x = marker.x,
                        y = marker.y,
                        id = marker.remoteId.takeIf { it.isNotBlank() },
                    )
                },
            )
        },
        cateId = info.tags.values.flatten().map { it.id }.filter { it.isNotBlank() },
    )
}

/** 没有数据时 id 为空串；难度缺失或不是数字时为 0。 */
internal fun CaseStoryCreateApi.Bean?.toCreateResult(): CaseCreateResult =
    CaseCreateResult(id = this?.id.orEmpty(), difficulty = this?.difficulty?.toIntOrNull() ?: 0)

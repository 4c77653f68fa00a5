/*
 * Maps between the case editor's draft model and the case-story creation API: toCreateRequest
 * builds the whole CaseStoryParams tree from a CaseDraft, and toCreateResult reads the API's bean
 * back. Both functions keep no state and replace absent or unparsable values with fixed defaults
 * instead of failing.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import com.peldavex.ai.compose.feature.case.model.CaseCreateResult
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.http.api.CaseStoryCreateApi
import util.FloatRounder

/**
 * Video cover fields are filled only when coverKind is VIDEO and are otherwise sent as empty
 * strings, even if a video is attached. Background music sends its path, or audioUrl when that
 * path is blank. Tag ids from all tag groups are merged into one list with blank ids dropped.
 */
internal fun toCreateRequest(draft: CaseDraft): CaseStoryParams {
    // For each map, a non-blank url and id from the uploaded image take priority over imagePath
    // and imageId. A marker gets postType 1 when it is the start point and 0 otherwise.
    return CaseStoryParams(
        name             = draft.info.name.trim(),
        coverImg  = draft.info.coverImage?.baseUrl ?: "",
        coverImgId       = draft.info.coverImage?.resourceId ?: "",
        coverUrl  = if (draft.info.coverKind == CaseCoverKind.VIDEO) draft.info.coverVideo?.baseUrl ?: "" else "",
        coverVideoId       = if (draft.info.coverKind == CaseCoverKind.VIDEO) draft.info.coverVideo?.resourceId ?: "" else "",
        introduction     = draft.info.intro,
        caseBackMusic     = draft.info.bgm?.let { it.path.ifBlank { it.audioUrl } },
        caseBackMusicId     = draft.info.bgm?.id?.toString(),
        baseInfo         = draft.info.baseInfo,
        writingStyle        = draft.info.writingStyle,
        difficulty       = draft.info.difficulty.toString(),
        caseRoleParams      = draft.roles.map { role ->
            val timbreParam = draft.voices[role.id]
            // Voice settings are looked up in draft.voices by role.id. With no entry, or with
            // strings that fail to parse, the role gets selectType 0, no timbre weights, speed 1f,
            // pitch 0 and timbreModel 1. For example, speed "1.5" becomes 1.5f, while "" becomes
            // 1f. Weights and pitch pass through FloatRounder.round, and a blank remoteId is sent
            // as null.
            CaseStoryCreateApi.CreateRoleParam(
                id = role.remoteId.takeIf { it.isNotBlank() },
                name           = role.name,
                isCulprit     = if (role.isCulprit) 1 else 0,
                identity       = role.identity,
                intro     = role.intro,
                speakStyle         = role.speakStyle,
                character          = role.relations,
                backgroundStory    = role.relations,
                suspicion   = role.suspicion,
                coverImg = role.avatar?.baseUrl ?: "",
                coverImgId = role.avatar?.resourceId ?: "",
                selectType  = timbreParam?.selectType?.toIntOrNull() ?: 0,
                timbreParams        = timbreParam?.timberWeights?.map { weight ->
                    CaseStoryCreateApi.CreateTimbreWeight(
                        timbreId = weight.timbreId ?: "",
                        weight = weight.weight.orEmpty().toFloatOrNull()?.let { FloatRounder.round(it) } ?: 0,
                        voiceId = weight.voiceId ?: ""
                    )
                } ?: emptyList(),
                speed              = timbreParam?.speed?.toFloatOrNull() ?: 1f,
                pitch              = timbreParam?.pitch?.toFloatOrNull()?.let { FloatRounder.round(it) } ?: 0,
                timbreModel  = timbreParam?.timberModel?.toIntOrNull() ?: 1,
            )
        },
        caseMapParams =   draft.maps.map { map ->
            CaseStoryCreateApi.CreateMapParam(
                id = map.remoteId.takeIf { it.isNotBlank() },
                name = map.name,
                imgUrl = map.uploadedImage?.baseUrl?.takeIf { it.isNotBlank() } ?: map.imagePath.orEmpty(),
                bgGroupId = map.uploadedImage?.resourceId?.takeIf { it.isNotBlank() } ?: map.imageId.orEmpty(),
                casePositionParams = map.markers.map { marker ->
                    CaseStoryCreateApi.CreatePositionParam(
                        name = marker.name,
                        postDetail = marker.description,
                        postType = if (marker.isStartPoint) 1 else 0,
                        positionX = marker.x,
                        positionY = marker.y,
                        id = marker.remoteId.takeIf { it.isNotBlank() }
                    )
                }
            )
        },
        tagIdList =  draft.info.tagGroups.values.flatten().map { it.id }.filter { it.isNotBlank() }
    )
}

/**
 * A null bean yields caseId "" and difficulty 0. A difficulty of "3" parses to 3, while a
 * non-numeric value also falls back to 0.
 */
internal fun toCreateResult(bean: CaseStoryCreateApi.Bean?): CaseCreateResult {
    val caseId = bean?.id.orEmpty()
    val difficulty = bean?.difficulty?.toIntOrNull() ?: 0
    return CaseCreateResult(
        caseId = caseId,
        difficulty = difficulty
    )
}

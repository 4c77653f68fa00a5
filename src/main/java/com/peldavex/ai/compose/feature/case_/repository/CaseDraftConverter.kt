/*
 * Converts saved case drafts between the database entity and the in-memory CaseDraft model, in
 * both directions. toCaseDraft reads the flat entity columns and uses the passed Json instance to
 * decode the tag, role, voice, map and background-music columns. It rebuilds images, videos and
 * voice settings from their saved fields. toDto goes the other way: it flattens the nested models
 * into DTO lists and encodes each list into its column. The two functions must stay in step field
 * by field, because anything one side writes that the other never reads is lost after a save and
 * load.
 */
package com.peldavex.ai.compose.feature.case_.repository

import app.db.entity.CaseDraftEntity
import app.db.entity.DraftMapDto
import app.db.entity.DraftMarkerDto
import app.db.entity.DraftRoleDto
import app.db.entity.DraftTagDto
import app.db.entity.DraftTimbreDto
import app.db.entity.DraftVoiceDto
import app.db.entity.DraftWeightDto
import kotlinx.serialization.builtins.ListSerializer
import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.bean.TimberWeightsBean
import com.peldavex.ai.compose.feature.case.model.BgmTrack
import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case.model.UploadedVideo
import com.peldavex.ai.http.api.TimbresApi
import ai.feature.mvi.CaseTag
import ai.feature.mvi.TagCategory
import kotlinx.serialization.json.Json

/**
 * Never throws on bad JSON. A list column that fails to decode becomes an empty list, and a bad
 * bgm becomes null, so a corrupt column empties only its own part and the rest of the draft still
 * loads. A null or blank list column is treated as an empty list.
 */
fun CaseDraftEntity.toCaseDraft(json: Json): CaseDraft {
    val e = this
    // Tag groups whose category name no longer matches a TagCategory are dropped.
    val tags = e.tagsJson?.takeIf { it.isNotBlank() }
        ?.let { runCatching { json.decodeFromString(ListSerializer(DraftTagDto.serializer()), it) }.getOrDefault(emptyList()) }
        .orEmpty()
        .groupBy { it.category }
        .mapNotNull { (catName, items) ->
            val category = TagCategory.entries.find { it.name == catName } ?: return@mapNotNull null
            // DraftTagDto keeps only category, id and name, so every restored tag gets isUser =
            // true, whatever it was when saved.
            category to items.map { CaseTag(it.id, it.name, isUser = true) }
        }.toMap()

    // Unlike the list columns, there is no blank check here. A blank or malformed string throws
    // inside runCatching and yields null, the same result as having no music.
    val bgm = e.bgmJson?.let { runCatching { json.decodeFromString(BgmTrack.serializer(), it) }.getOrNull() }

    // A cover image or video is rebuilt only when at least one of its three saved fields is
    // non-blank. For example, coverShowUrl = "x" with the others null gives UploadedImage("", "x",
    // "", ""). The first argument is always empty, since toDto saves nothing for it. An unknown
    // coverKind name makes valueOf throw, and the result falls back to IMAGE.
    val info = CaseDraftInfo(
        caseName = e.caseName,
        coverLocalUri = e.coverLocalUri,
        cover = if (!e.coverShowUrl.isNullOrBlank() || !e.coverBaseUrl.isNullOrBlank() || !e.coverResourceId.isNullOrBlank())
            UploadedImage("", e.coverShowUrl.orEmpty(), e.coverBaseUrl.orEmpty(), e.coverResourceId.orEmpty())
        else null,
        coverKind = runCatching { CaseCoverKind.valueOf(e.coverKind) }.getOrDefault(CaseCoverKind.IMAGE),
        coverVideo = if (!e.coverVideoShowUrl.isNullOrBlank() || !e.coverVideoBaseUrl.isNullOrBlank() || !e.coverVideoResourceId.isNullOrBlank())
            UploadedVideo("", e.coverVideoShowUrl.orEmpty(), e.coverVideoBaseUrl.orEmpty(), e.coverVideoResourceId.orEmpty(), taskId = e.coverVideoTaskId)
        else null,
        tags = tags,
        synopsis = e.synopsis,
        baseInfo = e.baseInfo,
        style = e.style,
        privacy = e.privacy,
        bgm = bgm,
    )

    // Avatars follow the same any-non-blank rule as the cover. A blank voiceName is replaced by a
    // fixed placeholder label, so a role saved without a voice name reads back with that label.
    val roles = e.rolesJson?.takeIf { it.isNotBlank() }
        ?.let { runCatching { json.decodeFromString(ListSerializer(DraftRoleDto.serializer()), it) }.getOrDefault(emptyList()) }
        .orEmpty()
        .map { dto ->
            CaseRole(
                id = dto.id,
                remoteId = dto.remoteId,
                name = dto.name,
                identity = dto.identity,
                isCulprit = dto.isCulprit,
                avatarLocalUri = dto.avatarLocalUri,
                avatar = if (!dto.avatarShowUrl.isNullOrBlank() || !dto.avatarBaseUrl.isNullOrBlank() || !dto.avatarResourceId.isNullOrBlank())
                    UploadedImage("", dto.avatarShowUrl.orEmpty(), dto.avatarBaseUrl.orEmpty(), dto.avatarResourceId.orEmpty())
                else null,
                intro = dto.intro,
                speakStyle = dto.speakStyle,
                relations = dto.relations,
                suspicion = dto.suspicion,
                voiceName = dto.voiceName.ifBlank { "未选择" },
            )
        }

    // Keyed by role id. If the saved list holds two entries with the same roleId, the later entry
    // overwrites the earlier one.
    val voices = mutableMapOf<Long, AddSoundBean>()
    // toDto writes a null pitch or speed through orEmpty, so a value that was null before saving
    // comes back here as empty rather than null.
    e.voicesJson?.takeIf { it.isNotBlank() }
        ?.let { runCatching { json.decodeFromString(ListSerializer(DraftVoiceDto.serializer()), it) }.getOrDefault(emptyList()) }
        .orEmpty()
        .forEach { dto ->
            voices[dto.roleId] = AddSoundBean(
                pitch = dto.pitch,
                speed = dto.speed,
                timberWeights = ArrayList(dto.weights.map { TimberWeightsBean(it.timbreId, it.voiceId, it.weight) }),
                timberWeightsFull = dto.timbres.map {
                    // Arguments are positional, and SystemTimbre's order (tags, useUrl, level,
                    // trial, voiceId) differs from DraftTimbreDto's at the save side. Each call must
                    // follow its own constructor.
                    TimbresApi.SystemTimbre(it.id, it.name, it.sex, it.tags, it.useUrl, it.level, it.trial, it.voiceId)
                }.toMutableList(),
                isServerData = dto.isServerData,
                timberModel = dto.timberModel,
                selectType = dto.selectType,
            )
        }

    // toDto saves every optional string on a map as empty when it is null, and this step turns a
    // blank one back into null. As a result, null and an empty string both load as null.
    val maps = e.mapsJson?.takeIf { it.isNotBlank() }
        ?.let { runCatching { json.decodeFromString(ListSerializer(DraftMapDto.serializer()), it) }.getOrDefault(emptyList()) }
        .orEmpty()
        .map { dto ->
            CaseMap(
                id = dto.id,
                remoteId = dto.remoteId,
                name = dto.name,
                imageUrl = dto.imageUrl.takeIf { it.isNotBlank() },
                imageLocalUri = dto.imageLocalUri.takeIf { it.isNotBlank() },
                uploadedImage = if (dto.uploadShowUrl.isNotBlank() || dto.uploadBaseUrl.isNotBlank() || dto.uploadResourceId.isNotBlank())
                    UploadedImage("", dto.uploadShowUrl, dto.uploadBaseUrl, dto.uploadResourceId) else null,
                imageId = dto.imageId.takeIf { it.isNotBlank() },
                imagePath = dto.imagePath.takeIf { it.isNotBlank() },
                markers = dto.markers.map {
                    // Arguments are positional. This call and the DraftMarkerDto call in toDto
                    // list id, name, description, isStartPoint, x, y, remoteId in the same order.
                    // Same-typed neighbours such as x and y stay correct only while both
                    // constructors keep that order.
                    MapMarker(it.id, it.name, it.description, it.isStartPoint, it.x, it.y, it.remoteId)
                },
            )
        }

    // updateTime is passed through as stored. toDto replaces a non-positive value with the current
    // time when it saves.
    return CaseDraft(
        id = e.id,
        caseId = e.caseId,
        info = info,
        roles = roles,
        voices = voices,
        maps = maps,
        stage = e.stage,
        updateTime = e.updateTime,
    )
}

fun CaseDraft.toDto(json: Json): CaseDraftEntity {
    val draft = this
    val info = draft.info
    // Flattens the category map into one list with one DTO per tag, each carrying its category's
    // enum name. For example, {A: [t1, t2], B: [t3]} becomes three DTOs, two of them tagged "A".
    // The load side regroups them by that name.
    val tagsDto = info.tags.entries.flatMap { (cat, items) ->
        items.map { DraftTagDto(cat.name, it.id, it.name, ) }
    }
    // The tag, role, voice and map columns are always written, as an empty JSON array when their
    // list is empty. bgmJson is null when there is no music. A draft whose updateTime is 0 is
    // stamped with System.currentTimeMillis() here, while a positive value is kept unchanged.
    return CaseDraftEntity(
        id = draft.id,
        caseName = info.caseName,
        caseId = draft.caseId,
        coverLocalUri = info.coverLocalUri,
        coverShowUrl = info.cover?.showUrl,
        coverBaseUrl = info.cover?.baseUrl,
        coverResourceId = info.cover?.resourceId,
        coverKind = info.coverKind.name,
        coverVideoShowUrl = info.coverVideo?.showUrl,
        coverVideoBaseUrl = info.coverVideo?.baseUrl,
        coverVideoResourceId = info.coverVideo?.resourceId,
        coverVideoTaskId = info.coverVideo?.taskId,
        tagsJson = json.encodeToString(ListSerializer(DraftTagDto.serializer()), tagsDto),
        synopsis = info.synopsis,
        baseInfo = info.baseInfo,
        style = info.style,
        privacy = info.privacy,
        bgmJson = info.bgm?.let { json.encodeToString(BgmTrack.serializer(), it) },
        rolesJson = json.encodeToString(ListSerializer(DraftRoleDto.serializer()), draft.roles.map { r ->
            DraftRoleDto(
                id = r.id,
                remoteId = r.remoteId,
                name = r.name,
                identity = r.identity,
                isCulprit = r.isCulprit,
                avatarLocalUri = r.avatarLocalUri,
                avatarShowUrl = r.avatar?.showUrl,
                avatarBaseUrl = r.avatar?.baseUrl,
                avatarResourceId = r.avatar?.resourceId,
                intro = r.intro,
                speakStyle = r.speakStyle,
                relations = r.relations,
                suspicion = r.suspicion,
                voiceName = r.voiceName,
            )
        }),
        voicesJson = json.encodeToString(ListSerializer(DraftVoiceDto.serializer()), draft.voices.map { (roleId, b) ->
            DraftVoiceDto(
                roleId = roleId,
                selectType = b.selectType,
                pitch = b.pitch.orEmpty(),
                speed = b.speed.orEmpty(),
                timberModel = b.timberModel,
                isServerData = b.isServerData,
                weights = b.timberWeights.orEmpty().map { DraftWeightDto(it.timbre_id.orEmpty(), it.voice_id.orEmpty(), it.weight.orEmpty()) },
                timbres = b.timberWeightsFull.orEmpty().filterNotNull().map {
                    // Null entries in timberWeightsFull are removed just before this call, so the
                    // saved timbre list can be shorter than the in-memory one.
                    DraftTimbreDto(it.id, it.name, it.sex, it.voice_id, it.use_url, it.trial, it.level, it.tags)
                },
            )
        }),
        mapsJson = json.encodeToString(ListSerializer(DraftMapDto.serializer()), draft.maps.map { m ->
            DraftMapDto(
                id = m.id,
                remoteId = m.remoteId,
                name = m.name,
                imageUrl = m.imageUrl.orEmpty(),
                imageLocalUri = m.imageLocalUri.orEmpty(),
                uploadShowUrl = m.uploadedImage?.showUrl.orEmpty(),
                uploadBaseUrl = m.uploadedImage?.baseUrl.orEmpty(),
                uploadResourceId = m.uploadedImage?.resourceId.orEmpty(),
                imageId = m.imageId.orEmpty(),
                imagePath = m.imagePath.orEmpty(),
                markers = m.markers.map {
                    // Uses the same positional order as the MapMarker call on load, so any change
                    // to one needs the matching change in the other.
                    DraftMarkerDto(it.id, it.name, it.description, it.isStartPoint, it.x, it.y, it.remoteId)
                },
            )
        }),
        stage = draft.stage,
        updateTime = if (draft.updateTime > 0L) draft.updateTime else System.currentTimeMillis(),
    )
}

/*
 * Turns a remote case detail into an editable CaseDraft, filling every missing field with a
 * default. buildDraft fetches the detail first and stops only if that request fails. It then
 * resolves the roles' voices through loadTimbres, which calls allTimbres once per model until
 * every requested id is found. It also fetches the tag board, then maps roles, maps, cover, tags
 * and background music into the draft. Roles and maps get 1-based local ids from their list
 * position, and the voice map uses the same role keys.
 */
package com.peldavex.ai.compose.feature.case_.repository

import common.AppDatabaseHolder
import com.peldavex.ai.compose.feature.case.model.BgmTrack
import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case.model.UploadedVideo
import com.peldavex.ai.compose.feature.case.model.describeVoices
import com.peldavex.ai.compose.feature.case.model.keepSingleHighlight
import com.peldavex.ai.compose.feature.case.model.randomFreePositions
import com.peldavex.ai.http.api.CaseStoryInfoApi
import com.peldavex.ai.http.api.TimbresApi
import com.peldavex.ai.http.model.HttpData
import ai.feature.mvi.CaseTagBoard
import ai.feature.mvi.TagCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiRequest
import progress.executeFlow
import utils.ComposeDimenUtils

/**
 * Issues the detail and timbre requests on Dispatchers.IO and reads the first emitted result; the
 * tag board comes from dataSource.
 */
class CaseInfoRepository(val dataSource: CaseCreateRepository) {

    /**
     * 合并系统音色与自定义音色; 失败或为空返回 null
     */
    suspend fun allTimbres(model: String): List<TimbresApi.SystemTimbre>? =
        ApiRequest()
            .apply { api(TimbresApi().apply { setModel(model) }) }
            .executeFlow<HttpData<TimbresApi.Bean>>()
            .flowOn(Dispatchers.IO)
            .first()
            .getOrNull()?.data?.let { bean ->
                ((bean.system_timbres ?: emptyList()) + (bean.custom_timbres ?: emptyList()))
                    .takeIf { it.isNotEmpty() }
            }

    /**
     * 读取案件详情
     */
    suspend fun info(id: String) = ApiRequest()
        .apply { api(CaseStoryInfoApi().apply { setId(id) }) }
        .executeFlow<HttpData<CaseStoryInfoApi.Bean>>()
        .flowOn(Dispatchers.IO)
        .first()
        .mapCatching { it.data ?: error("案件详情为空") }

    /** 获取标签卡; 失败返回 null */
    suspend fun fetchTagBoard(model: String): CaseTagBoard? =
        dataSource.tagBoard(model).getOrNull()


    /** 按角色的音色 id 依次从各模型的音色库中查找对应音色, 全部找到即停止 */
    suspend fun loadTimbres(
        roles: List<CaseStoryInfoApi.Role>,
    ): Map<Int, LibraryTimbre> {
        // Roles whose timbre_type is 1 are left out of the library lookup, so their voices can
        // only come from toAddSoundBean without a library entry.
        val targets = roles.filter { it.timbre_type != 1 }
        // Ids that are not numeric are dropped, and toSet merges duplicates shared by several
        // roles.
        val taker = targets.flatMap { it.timbreIds() }.mapNotNull(String::toIntOrNull).toSet()
        // No wanted ids means no network requests at all.
        if (taker.isEmpty()) return emptyMap()
        // Model order is each role's own mode in role order, then validRoleTypes, each added once;
        // for example, modes [B, A, B] with validRoleTypes [A, C] give [B, A, C].
        val models = buildList {
            for (role in targets) {
                val mode = role.timbreMode()
                if (mode != null && !contains(mode)) add(mode)
            }
            for (type in validRoleTypes) {
                if (!contains(type)) add(type)
            }
        }

        // True while at least one wanted id has not been matched yet.
        fun LinkedHashMap<Int, LibraryTimbre>.unmatched(): Boolean = !keys.containsAll(taker)
        return linkedMapOf<Int, LibraryTimbre>().apply {
            for (model in models) {
                // Stops before requesting the next model once every wanted id is matched.
                if (!unmatched()) break
                // A failed or empty request counts as no timbres; because already-present ids are
                // skipped, the first model in order that contains an id wins.
                allTimbres(model).orEmpty()
                    .filter { timbre -> timbre.id in taker && !containsKey(timbre.id) }
                    .forEach { timbre -> put(timbre.id, LibraryTimbre(model, timbre)) }
            }
        }
    }

    /**
     * 返回 [buildDraft] 解析得到的 [EditDraftLoad]
     */
    suspend fun loadDraft(id: String): Result<EditDraftLoad> = buildDraft(id)

    /**
     * Only a failure of the detail request fails the result; missing timbres or a null tag board
     * still produce a draft.
     */
    suspend fun buildDraft(id: String): Result<EditDraftLoad> {
        val info = info(id).getOrElse { return Result.failure(it) }
        val apiRoles = info.role.orEmpty().toMutableList()
        val libraryTimbres: Map<Int, LibraryTimbre> = loadTimbres(apiRoles)
        val board: CaseTagBoard? = fetchTagBoard(id)

        val caseId = info.id.orEmpty()
        val selectedTagIds: List<String> = info.cate_id.orEmpty().map(Int::toString)


        val roles: List<CaseRole> = apiRoles.mapIndexed { index, role ->
            val id = (index + 1).toLong()
            val timbre = role.toAddSoundBean(libraryTimbres)
            val avatarUrl = role.avatarUrl.orEmpty()
            val avatarThumbUrl = role.avatar.orEmpty()
            val avatarPath = role.avatar_id.orEmpty()
            // The avatar is null only when URL, thumbnail and path are all blank.
            val avatar = if (avatarUrl.isBlank() && avatarThumbUrl.isBlank() && avatarPath.isBlank()) null
            else UploadedImage("", avatarUrl, avatarThumbUrl, avatarPath)
            CaseRole(
                id = id, remoteId = role.id?.toString().orEmpty(), name = role.name.orEmpty(), identity = role.role.orEmpty(),
                isCulprit = role.type == 1, avatar = avatar,
                intro = role.intro.orEmpty(), speakStyle = role.speak_style.orEmpty(),
                relations = role.relationship.orEmpty().ifBlank { role.relationships.orEmpty() },
                suspicion = role.suspects.orEmpty(),
                voiceName = describeVoices(timbre) ?: "未选择",
            )
        }
        // Roles whose voice cannot be resolved are simply absent from this map.
        val timbres = apiRoles.mapIndexedNotNull { index, role -> role.toAddSoundBean(libraryTimbres)?.let { (index + 1L) to it } }.toMap()
        val maps = info.map.orEmpty().mapIndexed { index, map ->
            val locationId = (index + 1).toLong()
            // 每张地图最多取 6 个地点
            val kept = map.position_list.orEmpty().take(6)
            // 坐标缺失或为 (0, 0) 的地点记为 null, 之后补上随机空闲位置
            val fallback = kept.map { p ->
                val x = p.x
                val y = p.y
                // A point is kept only when both coordinates exist and are not both zero: (0, 0.3)
                // is kept, while (0, 0) or a missing y becomes null.
                if (x != null && y != null && (x != 0f || y != 0f)) x to y else null
            }
            // Asks for one random position per null slot and passes the kept points as occupied.
            val random = randomFreePositions(fallback.count { it == null }, fallback.filterNotNull())
            var nextRandom = 0
            val places = kept.mapIndexed { i, p ->
                val taken = fallback[i] ?: random.getOrNull(nextRandom++) ?: (0.5f to 0.5f)
                MapMarker(
                    id = (i + 1).toLong(), remoteId = p.id?.toString().orEmpty(),
                    name = p.name.orEmpty().ifBlank { "地点 ${i + 1}" }, description = p.desc.orEmpty(),
                    isStartPoint = p.initState == 1, x = taken.first, y = taken.second
                )
            }
            // Maps also get 1-based local ids from their position, and a blank name becomes a
            // numbered default.
            CaseMap(
                id = locationId, remoteId = map.id?.toString().orEmpty(),
                name = map.name.orEmpty().ifBlank { "地图 ${index + 1}" },
                imageId = map.image_id.orEmpty(), imageUrl = map.image_url.orEmpty(), imagePath = map.image.orEmpty(),
                markers = places
            )
        }
        // 地点只保留一个高亮
        val highlightedMaps = maps.keepSingleHighlight()

        // The cover uses the full URL form of cover_img_url and is null when all three cover
        // fields are blank.
        val coverUrl = ComposeDimenUtils.fullUrl(info.cover_img_url).orEmpty()
        val coverThumbUrl = info.cover_img.orEmpty()
        val coverPath = info.cover_img_id.orEmpty()
        val cover = if (coverUrl.isBlank() && coverThumbUrl.isBlank() && coverPath.isBlank()) null
        else UploadedImage("", coverUrl, coverThumbUrl, coverPath)
        // Any video field makes the cover a video before the GIF check runs. The GIF check ignores
        // the query string and case, so "a.GIF?x=1" counts as a GIF.
        val coverMediaKind = when {
            !info.cover_video.isNullOrBlank() -> CaseCoverKind.VIDEO
            !info.cover_video_url.isNullOrBlank() -> CaseCoverKind.VIDEO
            info.cover_img_url.orEmpty().substringBefore('?').endsWith(".gif", ignoreCase = true) -> CaseCoverKind.GIF
            info.cover_img.orEmpty().substringBefore('?').endsWith(".gif", ignoreCase = true) -> CaseCoverKind.GIF
            else -> CaseCoverKind.IMAGE
        }
        val videoPath = info.cover_video.orEmpty()
        val videoUrl = info.cover_video_url.orEmpty()
        val videoCover = info.cover_video_id.orEmpty()
        // The display URL falls back to the video path when no video URL is given.
        val coverVideo = if (videoPath.isBlank() && videoUrl.isBlank() && videoCover.isBlank()) null
        else UploadedVideo(showUrl = videoUrl.ifBlank { videoPath }, baseUrl = videoPath, resourceId = videoCover)

        // 只保留已选中的标签, 并去掉没有选中标签的分类
        val tags = board?.let { tagBoard ->
            if (selectedTagIds.isEmpty()) {
                // With no selected ids the tags are empty even when a board exists; a null board
                // also gives empty tags.
                emptyMap()
            } else {
                val selected = selectedTagIds.toSet()
                // Each category keeps only the selected tags, and categories left empty are
                // removed.
                TagCategory.entries.associateWith { category ->
                    tagBoard.getTags(category).filter { it.id in selected }
                }.filterValues { it.isNotEmpty() }
            }
        } ?: emptyMap()

        val music = info.back_music_data
        // Prefers a positive nested music id, otherwise back_music_id. Blank, "0" and "null" mean
        // no id, so id 0 with back_music_id "null" gives "".
        val bgmId = (music?.id?.takeIf { it > 0 }?.toString() ?: info.back_music_id.orEmpty())
            .trim()
            .takeUnless { it.isBlank() || it == "0" || it.equals("null", ignoreCase = true) }
            .orEmpty()
        // The nested music data wins and the flat fields are the fallback, for the URL here and
        // the path on the next line.
        val bgmUrl = music?.url.orEmpty().ifBlank { info.back_music_url.orEmpty() }.trim()
        val bgmPath = music?.path.orEmpty().ifBlank { info.back_music.orEmpty() }.trim()
        // Background music is null only when id, URL and path are all empty; a non-numeric id
        // becomes 0.
        val bgm = if (bgmId.isEmpty() && bgmUrl.isEmpty() && bgmPath.isEmpty()) null
        else BgmTrack(
            bgmId.toIntOrNull() ?: 0,
            music?.name.orEmpty().ifBlank { "已选音乐" },
            music?.tag.orEmpty(),
            music?.tag.orEmpty(),
            AppDatabaseHolder.formatDuration(music?.duration),
            bgmPath,
            bgmUrl,
        )

        // Privacy defaults to 1 when is_public is missing or not numeric.
        val rawInfoTime = CaseDraftInfo(
            caseName = info.title.orEmpty(),
            cover = cover,
            coverKind = coverMediaKind,
            coverVideo = coverVideo,
            tags = tags,
            synopsis = info.intro.orEmpty(),
            baseInfo = info.base_info.orEmpty(),
            style = info.writing_style.orEmpty(),
            privacy = info.is_public?.toIntOrNull() ?: 1,
            bgm = bgm,
        )
        // Audit status also defaults to 1. The stage is always 3, and updateTime is the load time,
        // not a server value.
        val statusRaw = info.status
        return Result.success(
            EditDraftLoad(
                draft = CaseDraft(
                    caseId = caseId, info = rawInfoTime, roles = roles,
                    voices = timbres,
                    maps = highlightedMaps,
                    stage = 3,
                    updateTime = System.currentTimeMillis(), auditStatus = statusRaw?.toIntOrNull() ?: 1,
                    riskDescription = info.risk_description.orEmpty(),
                ),
                tagBoard = board,
            ),
        )
    }


}

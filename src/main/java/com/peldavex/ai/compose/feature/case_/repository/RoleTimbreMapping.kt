package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.bean.TimberWeightsBean
import com.peldavex.ai.http.api.CaseStoryInfoApi
import com.peldavex.ai.http.api.TimbresApi
import java.util.Locale
import kotlin.math.roundToInt

/*
 * 案件详情里角色的音色 -> AddSoundBean（RoleTimbreMappingKt.java 的 Kotlin 形式，名字按 CaseInfoRepository 的调用）。
 */

/** 只有 "1" 与 "3" 是有效的音色模型。 */
val validRoleTypes: List<String> = listOf("1", "3")

/** timbre_model（空白时取 timber_model）去空白后为 1 或 3 时返回它，否则 null。 */
fun CaseStoryInfoApi.Role.timbreMode(): String? {
    val text = timbre_model?.takeIf { it.isNotBlank() } ?: timber_model ?: return null
    return text.trim().toIntOrNull()?.takeIf { it == 1 || it == 3 }?.toString()
}

/** 各权重的音色 id（跳过空白），按顺序去重。 */
fun CaseStoryInfoApi.Role.timbreIds(): List<String> =
    timbre_weights.orEmpty().mapNotNull { it.timbre_id?.takeIf { id -> id.isNotBlank() } }.distinct()

/**
 * 角色自带的权重优先；没有时用按 id 在音色库里找到的音色（权重 "100"）。两者都没有时返回 null。
 * timbre_type 为 1 时不查音色库。音调缺省 "0"，语速缺省 "1.0"（一位小数），模型取 [timbreMode]，再取库里音色的模型，再取 "3"。
 */
fun CaseStoryInfoApi.Role.toAddSoundBean(localTimbreById: Map<Int, LibraryTimbre>): AddSoundBean? {
    val localTimbres = if (timbre_type != 1) timbreIds().mapNotNull { localTimbreById[it.toIntOrNull()] } else emptyList()
    val weights = timbre_weights.orEmpty().map { weight ->
        val timbreId = weight.timbre_id ?: ""
        // 没有 voice_id 时取音色库里同 id 音色的。
        val voiceId = (weight.voice_id ?: "").ifBlank { localTimbreById[timbreId.toIntOrNull()]?.timbre?.voice_id ?: "" }
        TimberWeightsBean(timbreId, voiceId, weight.weight?.toFloatOrNull()?.roundToInt()?.toString() ?: "100")
    }
    if (weights.isEmpty() && localTimbres.isEmpty()) return null
    val weightBeans = if (weights.isNotEmpty()) ArrayList(weights)
    else ArrayList(localTimbres.map { TimberWeightsBean(it.timbre.id.toString(), it.timbre.voice_id, "100") })
    // 有名字的权重成为系统音色；一个都没有时用库里找到的音色。
    val named = timbre_weights.orEmpty().filter { !it.name.isNullOrBlank() }.map { w ->
        TimbresApi.SystemTimbre(
            id = w.timbre_id.orEmpty().toIntOrNull() ?: 0,
            name = w.name.orEmpty(),
            sex = w.sex.orEmpty(),
            tags = w.tags.orEmpty().filter { it.isNotBlank() },
            use_url = w.use_url.orEmpty(),
            level = w.level.orEmpty(),
            trial = w.trial.orEmpty(),
            voice_id = w.voice_id.orEmpty(),
        )
    }
    val systemTimbres = named.ifEmpty { localTimbres.map { it.timbre } }
    return AddSoundBean(
        pitch = (timbre_pitch ?: 0).toString(),
        speed = String.format(Locale.US, "%.1f", timbre_speed ?: 1.0f),
        timberWeights = weightBeans,
        timberWeightsFull = systemTimbres.toMutableList(),
        timberModel = timbreMode() ?: localTimbres.firstOrNull()?.model ?: "3",
        selectType = (timbre_type ?: 0).toString(),
    )
}

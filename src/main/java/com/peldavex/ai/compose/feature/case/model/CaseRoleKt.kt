/*
 * Turns a role's saved voice settings into a short display label, or null when no voice is set;
 * voiceLabel is only another name for describeVoices.
 */
@file:JvmName("CaseRoleKt")

package com.peldavex.ai.compose.feature.case.model

import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.http.api.TimbresApi

/** 首个系统音色名为空但已配置音色时显示的名称。 */
private const val VOICE_NAME_PLACEHOLDER = "已选音色"

/**
 * 将 [AddSoundBean] 折叠为音色描述文案，无任何音色时返回 null：
 * - selectType 为 "0" → 首个系统音色名；名称为空但已有音色时为占位名。
 * - 其他 → `混音 · N 个音色`，N 取两份列表中较大的数量。
 */
fun describeVoices(bean: AddSoundBean?): String? {
    if (bean == null) return null
    val timberWeights = bean.timberWeights.orEmpty()
    val list: MutableList<TimbresApi.SystemTimbre> = bean.timberWeightsFull.orEmpty().filterNotNull().toMutableList()
    return when {
        bean.selectType == "0" -> {
            val sys = list.firstOrNull()
            val name = sys?.name.orEmpty()
            when {
                name.isNotBlank() -> name
                // An empty weight list means nothing is configured, so a blank first name gives
                // null rather than the placeholder.
                timberWeights.isEmpty() -> null
                else -> VOICE_NAME_PLACEHOLDER
            }
        }
        else -> {
            // The two lists can differ in length and the larger wins: 2 weights and 3 timbres give
            // "混音 · 3 个音色".
            val count = maxOf(timberWeights.size, list.size)
            if (count == 0) null else "混音 · $count 个音色"
        }
    }
}

/** The role card's name for [describeVoices]. */
fun voiceLabel(bean: AddSoundBean?): String? = describeVoices(bean)

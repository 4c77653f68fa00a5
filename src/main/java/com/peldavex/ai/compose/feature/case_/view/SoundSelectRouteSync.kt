/*
 * Reads the cached entry once and uses it for two things: restoring the view model and deciding
 * whether to reload. If nothing is cached for roleId, both steps are skipped. The null check below
 * then yields false, so the function has no effect.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.ApplyAddSoundResult
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectState
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundSelectViewModel

/**
 * 按 roleId 取出缓存的音色配置并回填到 [SoundSelectViewModel]；
 * 混合音色所用音源未全部加载时，触发 [SoundSelectViewModel.applyPendingSound]。
 */
internal suspend fun syncSoundSelectRoute(
    store: SoundSelectState,
    roleId: Long,
    viewModel: SoundSelectViewModel
){
    val cached = store.getSoundById(roleId)
    cached?.let {
        // A blank timberModel falls back to "1". firstFlag is true only when the resulting sound
        // differs from "1".
        val sound = it.timberModel.ifBlank { "1" }
        // isVirtual is true only for the exact string "0", and secondFlag is set to its negation.
        val isVirtual = it.selectType == "0"
        val sourceIds = (it.timberWeightsFull ?: emptyList()).toMutableList()
        // 音色 id → 权重；权重缺失或无法解析时记为 0，id 无法解析的条目丢弃。
        val draftWeights = it.timberWeights.orEmpty().mapNotNull { w -> w.timbreId?.toIntOrNull()?.let { id -> id to (w.weight?.toIntOrNull() ?: 0) } }.toMap()
        viewModel.firstFlag.value = sound != "1"
        viewModel.secondFlag.value = !isVirtual
        viewModel.updateState(sound, ApplyAddSoundResult(isVirtual, sourceIds, draftWeights, it))
    }
    // 混合音色所用的音源不在已加载列表中时，重新加载
    if (!cached?.timberWeights.isNullOrEmpty()) {
        val currentIds = cached?.timberWeights.orEmpty().mapNotNull { it.timbreId?.toIntOrNull() }.toSet()
        if (currentIds.isNotEmpty()) {
            val loadedIds = cached?.timberWeightsFull.orEmpty().toMutableList().map { it.id }.toSet()
            // Example: ids {5,7} with loaded ids {5} counts as missing. pendingSound is assigned
            // before applyPendingSound is called.
            val isMissing = !loadedIds.containsAll(currentIds)
            if (isMissing) {
                viewModel.pendingSound = cached
                viewModel.applyPendingSound()
            }
        }
    }
}

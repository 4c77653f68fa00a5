/*
 * Builds a cold flow that fetches the level rules on each collection and emits one Result, mapping
 * every raw item to a DetectiveLevelItem; a failed Result is emitted unchanged.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import com.peldavex.ai.compose.feature.mine.model.DetectiveLevelItem
import com.peldavex.ai.compose.feature.mine.model.LevelStatus
import com.peldavex.ai.compose.feature.rank.model.RankLevels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DetectiveLevelRuleViewModel.requestApiFlow(): Flow<Result<List<DetectiveLevelItem>>> = flow {
    val result = repository.levelRuleList().map { list ->
        list.map { item ->
            val level = item.level?.toIntOrNull() ?: 0
            DetectiveLevelItem(
                level = level,
                name = item.name ?: "",
                tierText = item.stage ?: "",
                requiredExp = item.exp?.toIntOrNull() ?: 0,
                badgeResId = RankLevels.getLevelBadge(level),
                status = when (item.is_complete) {
                    // Any is_complete other than 1 or 2, including null, maps to UNREACHED.
                    1 -> LevelStatus.REACHED
                    2 -> LevelStatus.CURRENT
                    else -> LevelStatus.UNREACHED
                }
            )
        }
    }
    emit(result)
}

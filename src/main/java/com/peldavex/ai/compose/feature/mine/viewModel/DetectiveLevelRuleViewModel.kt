/*
 * Serves the level rule list: requestData provides it as the flow from requestApiFlow(),
 * collection starts once at construction and again on retry, and there is no page state to reduce.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import com.peldavex.ai.compose.core.base.viewmodel.UiStateViewModel
import com.peldavex.ai.compose.feature.mine.model.DetectiveLevelItem
import com.peldavex.ai.compose.feature.mine.repository.DetectiveLevelRuleRepository

import kotlinx.coroutines.flow.Flow

/**
 * 等级规则页的 view model：加载 user/caseStoryLevelRule 的等级列表（[requestApiFlow]）；没有页面状态，
 * 每个 intent 都不做处理。
 */
class DetectiveLevelRuleViewModel(
    internal val repository: DetectiveLevelRuleRepository
) : UiStateViewModel<Unit, Unit, Unit, List<DetectiveLevelItem>>(Unit) {

    /**
     * Starting in init means loading begins as soon as the view model is created, without the page
     * triggering it.
     */
    init {
        startCollecting()
    }

    override fun requestData(): Flow<Result<List<DetectiveLevelItem>>> = requestApiFlow()

    /** 重新加载等级列表（加载失败时的重试）。 */
    fun retryRequest() = startCollecting()

    /**
     * The state type is Unit, so every intent returns the same state with no effect.
     */
    override fun reduce(oldState: Unit, intent: Unit): Pair<Unit, Unit?> {
        return oldState to null
    }

}

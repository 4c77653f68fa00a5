/*
 * Feeds the case board from repository.fetchCaseRanks into the shared rank list loader.
 */
package com.peldavex.ai.compose.feature.rank.viewModel

import com.peldavex.ai.compose.feature.rank.model.RankBoard
import com.peldavex.ai.compose.feature.rank.repository.RankRepository
import contract.RankIntent

class RankCaseViewModel(
    private val repository: RankRepository,
) : RankListViewModel() {

    override suspend fun requestBoard(): Result<RankBoard> = repository.fetchCaseRanks()

    init {
        // Starts the first fetch while the object is built, before any UI intent.
        processIntent(RankIntent.Init)
    }
}

/*
 * Suspends while collecting the start-play view model's message flow, routing each event to a
 * StartPlayStateCollector that acts on the given store.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.start.viewmodel.StartPlayViewModel

internal suspend fun collectStartPlayMessages(
    startPlayViewModel: StartPlayViewModel,
    startPlayStore: StartPlayStore,
) {
    startPlayViewModel.messageFlow.collect(
        StartPlayStateCollector(startPlayStore),
    )
}

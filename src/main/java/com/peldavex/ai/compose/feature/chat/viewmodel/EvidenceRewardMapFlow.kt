/*
 * Turns a StateFlow of reward lists into a flow of single rewards by re-emitting the first element
 * of each list; like any StateFlow collection, it runs until cancelled.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import com.peldavex.ai.compose.feature.chat.model.EvidenceReward
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class EvidenceRewardMapFlow(private val source: StateFlow<List<EvidenceReward>>) : Flow<EvidenceReward> {
    override suspend fun collect(collector: FlowCollector<EvidenceReward>) {
        source.collect(object : FlowCollector<List<EvidenceReward>> {
            override suspend fun emit(value: List<EvidenceReward>) {
                // An empty list makes first() throw NoSuchElementException, which ends collection
                // with that exception.
                collector.emit(value.first())
            }
        })
    }
}

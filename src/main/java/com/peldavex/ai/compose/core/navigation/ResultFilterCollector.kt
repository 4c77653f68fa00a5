/*
 * Forwards a ResultEvent downstream only when its key equals transform.getKey(), which is re-read
 * per event; other events are dropped silently.
 */
package com.peldavex.ai.compose.core.navigation

import kotlinx.coroutines.flow.FlowCollector

class ResultFilterCollector(
    val downstream: FlowCollector<ResultEvent>,
    val transform: NavResultKey<*>,
) : FlowCollector<ResultEvent> {

    override suspend fun emit(value: ResultEvent) {
        if (value.key == transform.getKey()) {
            downstream.emit(value)
        }
    }
}

package com.peldavex.ai.compose.core.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps [upstream] ResultEvent flow and converts rawValue to typed [transform] output. */
class ResultEventsFlow<T>(
    private val upstream: Flow<ResultEvent>,
    private val transform: NavResultKey<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collection re-collects upstream and converts every event's rawValue through
        // fromRawValue.
        upstream.collect { event -> collector.emit(transform.fromRawValue(event.rawValue)) }
    }
}

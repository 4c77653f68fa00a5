/*
 * Filters upstream result events to one key. Each collect wraps the collector in a
 * ResultFilterCollector, so every collection subscribes upstream and filters on its own.
 */
package com.peldavex.ai.compose.core.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WrappedFlow(
    val upstream: Flow<ResultEvent>,
    val transform: NavResultKey<*>,
) : Flow<ResultEvent> {

    override suspend fun collect(collector: FlowCollector<ResultEvent>) {
        upstream.collect(
            ResultFilterCollector(
                downstream = collector,
                transform = transform,
            )
        )
    }
}

/*
 * Flow collector that stores every emitted Int in the MutableIntState, so Compose code reading
 * that state sees the latest value.
 */
package com.peldavex.ai.compose.feature.shop.view

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

internal class PagerIndexCollector(
    private val selectedIndex: MutableIntState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        selectedIndex.intValue = value
    }
}

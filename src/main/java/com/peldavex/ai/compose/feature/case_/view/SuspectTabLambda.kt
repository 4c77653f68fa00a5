/*
 * Provides one function class with two modes, set by which constructor is used. Mode 0 casts its
 * argument to androidx.compose.ui.graphics.o0_2 and sets six properties on it from captured
 * states. Mode 1 casts its argument to a lazy-list scope and adds one SuspectItemContent item for
 * each entry of the current paged list. The fields target, extra and payload hold different types
 * in each mode and are cast back in invoke, so they must only be read under the mode that set
 * them.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i3_2
import com.peldavex.ai.compose.feature.chat.view.IndexedItemFunction
import com.peldavex.ai.compose.feature.chat.view.ItemKeyFunction
import com.peldavex.ai.compose.feature.chat.view.SuspectItemContent
import com.peldavex.ai.compose.feature.chat.viewmodel.PagedState
import com.peldavex.ai.compose.feature.chat.viewmodel.SuspectRegistry
import com.peldavex.ai.http.model.StartPlayPayload

class SuspectTabLambda : (Any?) -> Any? {
    val mode: Int
    val alphaState: i3_2<*>
    val enabled: Boolean
    val target: Any?
    val extra: Any?
    val payload: Any?

    constructor(enabled: Boolean, target: a0.e_2, alphaState: i3_2<*>, payload: i1_2, extra: i3_2<*>) {
        this.mode = 0
        this.enabled = enabled
        this.target = target
        this.alphaState = alphaState
        this.payload = payload
        this.extra = extra
    }

    /**
     * Mode 1: target holds the registry, and extra holds the name, which invoke reads back as
     * icon.
     */
    constructor(alphaState: i3_2<*>, registry: SuspectRegistry, name: String, enabled: Boolean, payload: StartPlayPayload) {
        this.mode = 1
        this.alphaState = alphaState
        this.target = registry
        this.extra = name
        this.enabled = enabled
        this.payload = payload
    }

    override fun invoke(p1: Any?): Any? {
        // Only the two constructors set mode, to 0 or 1. Any other value would take the list
        // branch.
        when (this.mode) {
        0 -> {
            val graphicsLayerScope = p1 as androidx.compose.ui.graphics.o0_2
            val imageScope = this.target as a0.e_2
            val floatState = this.payload as i1_2
            val dpState = this.extra as i3_2<*>
            graphicsLayerScope.A((this.alphaState.value as Number).toFloat())
            graphicsLayerScope.o((this.alphaState.value as Number).toFloat())
            // When enabled is false, l receives 0.0f and floatState is not read at all.
            graphicsLayerScope.l(if (this.enabled) floatState.q() else 0.0f)
            graphicsLayerScope.g(graphicsLayerScope.j1((dpState.value as t1.f_2).a))
            graphicsLayerScope.Z0(imageScope)
            graphicsLayerScope.D(false)
            return Unit
        }
        else -> {
                val suspectRegistry = this.target as SuspectRegistry
                val icon = this.extra as String
                val startPlayPayload = this.payload as StartPlayPayload
                val lazyListScope = p1 as androidx.compose.foundation.lazy.d0_2
                // listData is taken from alphaState's current value, so size, both key functions
                // and the item content all use the same list for this call.
                val listData = (this.alphaState.value as PagedState).listData
                val keyFactory = androidx.activity.l0_2(24)
                val size = listData.size
                val opKeyMapping = IndexedItemFunction(keyFactory, listData)
                val opKeyMapping2 = ItemKeyFunction(listData)
                val spMenuItem = SuspectItemContent(listData, suspectRegistry, icon, this.enabled, startPlayPayload)
                lazyListScope.a(size, opKeyMapping, opKeyMapping2, o0.e_2(spMenuItem, true, 802480018))
                return Unit
            }
        }
    }
}

/*
 * Measures only the first child, with its height unbounded and its width constraints kept. It
 * places the child at the top-left of a layout that takes the full max width but zero height.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object FirstChildMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // first() throws when there are no children; any further children are neither measured nor
        // placed.
        val placeable = measurables.first().measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity))
        // Zero reported height means the child takes no vertical space, yet it still draws below
        // this layout's top edge.
        return layout(constraints.maxWidth, 0) {
            placeable.placeRelative(0, 0)
        }
    }
}

/*
 * Forwards an edited string as a copy of the held marker, putting it in name when _case is 0 and
 * in description otherwise.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case.model.MapMarker

class MapMarkerNameLambda(
    val onMarker: (MapMarker) -> Unit,
    val marker: MapMarker,
    val _case: Int,
) : Function1<String, Unit> {
    override fun invoke(p0: String) = when (_case) {
        0 -> { onMarker(marker.copy(name = p0)) }
        else -> { onMarker(marker.copy(description = p0)) }
    }
}

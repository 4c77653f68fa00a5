/*
 * Forwards results to callback. In mode 0 the argument is cast to MapMarker and wrapped in
 * MapIntent.UpdateMarker. Any other mode sends false.
 */
package com.peldavex.ai.compose.feature.case_.view

import coil.compose.AsyncImagePainter
import com.peldavex.ai.compose.feature.case.model.MapMarker
import map.MapIntent

class MapMarkerCallback(
    private val mode: Int,
    private val callback: Function1<Any?, Unit>,
) : Function1<Any?, Unit> {
    override fun invoke(marker: Any?) {
        when (mode) {
            0 -> {
                callback.invoke(MapIntent.UpdateMarker(marker as MapMarker))
            }
            else -> {
                // The image painter reported a failed state
                marker as AsyncImagePainter.b.b_2
                callback.invoke(false)
            }
        }
    }
}

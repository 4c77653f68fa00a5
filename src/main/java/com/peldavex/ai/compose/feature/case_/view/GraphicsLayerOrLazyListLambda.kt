/*
 * Serves as either a graphics-layer block or a lazy-list content block, depending on which
 * constructor is used. The (scale, fraction) constructor sets _case 0, which scales both axes by
 * value, moves down by fraction and moves left by 12. The (fraction, onClick) constructor sets
 * _case 1, which adds one item that draws SpacerSectionItem with that fraction and click callback.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.peldavex.ai.compose.feature.mine.view.SpacerSectionItem

class GraphicsLayerOrLazyListLambda private constructor(
    val _case: Int,
    val value: Any?,
    val fraction: Float
) : Function1<Any?, Unit> {

    constructor(fraction: Float, onClick: () -> Unit) : this(1, onClick, fraction)

    constructor(scale: Float?, fraction: Float) : this(0, scale, fraction)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) = when (_case) {
        0 -> { val value = (value as Float)
                val graphicsLayerScope = p0 as GraphicsLayerScope
                graphicsLayerScope.scaleX = value
                graphicsLayerScope.scaleY = value
                graphicsLayerScope.translationY = fraction
                graphicsLayerScope.translationX = -12f }
        else -> { val onClick = (value as () -> Unit)
                val lazyListScope = p0 as LazyListScope
                val content = SpacerSectionItem(fraction, onClick)
                lazyListScope.item(content = composableLambdaInstance(1823636202, true, content)) }
    }
}

/*
 * Picks a border drawer by mode: 0 builds a DashedLineDrawer, any other value builds a
 * DashedStrokeDrawer, and both use the same width, radius and color.
 */
package com.peldavex.ai.compose.feature.case_.view

class BorderDrawSelector(
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val mode: Int,
    private val color: Long,
) : (androidx.compose.ui.draw.g_2) -> Any? {
    override fun invoke(g: androidx.compose.ui.draw.g_2): Any? = when (mode) {
        0 -> {
            val drawer = DashedLineDrawer(strokeWidth, cornerRadius, color)
            // Whatever g.e returns is passed back as the result.
            g.e(androidx.compose.ui.draw.f_2(drawer))
        }
        else -> {
            val drawer = DashedStrokeDrawer(strokeWidth, cornerRadius, color)
            g.e(androidx.compose.ui.draw.f_2(drawer))
        }
    }
}

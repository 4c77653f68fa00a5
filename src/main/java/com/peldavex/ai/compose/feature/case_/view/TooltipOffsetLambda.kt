package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.l1_2
import t1.j_2
import t1.l_2

class TooltipOffsetLambda(
    val offsetX: Float,
    val offsetY: Float,
    val gap: Float,
    val anchorSize: l1_2<*>,
) : (Any?) -> Any? {
    /**
     * Worked example: offsetX 100, a 40-wide anchor, offsetY 200, a 30-high anchor and gap 8 give
     * x = 100 - 20 = 80 and y = 200 - 30 + 8 = 178. x is taken from the anchor's high 32 bits and
     * height from its low 32 bits. Masking y with 0xffffffff keeps a negative y from overwriting
     * the x half.
     */
    override fun invoke(p1: Any?): Any? {
        // Centers horizontally on offsetX and places the anchor's bottom edge at offsetY + gap,
        // packing the rounded x and y into one offset value
        return j_2((hj.a_2.b(this.offsetX - ((this.anchorSize.value as l_2).a shr 32)
            .toInt() / 2.0f).toLong() shl 32) or
            (hj.a_2.b(this.offsetY - (this.anchorSize.value as l_2).a.toInt() + this.gap).toLong() and 0xffffffffL))
    }
}

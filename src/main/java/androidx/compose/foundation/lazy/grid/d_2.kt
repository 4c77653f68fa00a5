/*
 * Caches the computed slot spans and positions in d and returns them from a while they stay valid.
 * It recomputes when nothing is cached, when t1.a_2.b reports that the new constraints differ from
 * b_3, or when density.c() differs from c. Both b_3 and c are stored before the new result is
 * built.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.layout.o0_2

/**
 * Caches the last computed slot sizes and positions and reuses them while the
 * constraints and the density stay the same.
 */
class d_2(val a: g_2) : m0_2 {
    var c: Float = 0f

    var d: l0_2? = null
    var b_3: Long = t1.b.b(0, 0, 15)

    override fun a(
        scope: o0_2,
        constraints: Long
    ): l0_2 {
        val density = scope.b
        val cachedResult = d
        val result: l0_2
        if (cachedResult == null ||
            !t1.a_2.b(b_3, constraints) ||
            c != density.c()
        ) {
            b_3 = constraints
            c = density.c()

            val horizontalArrangement: b = a.b as b.a_2
            val verticalArrangement = a.c as androidx.compose.foundation.layout.d_2.e_2

            if (t1.a_2.h(constraints) == Int.MAX_VALUE) {
                x.d_2.a("LazyVerticalGrid's width should be bound by parent.")
            }

            val mainAxisSize = t1.a_2.h(constraints)
            val spans = horizontalArrangement.a(mainAxisSize, scope.C1(verticalArrangement.a())).toIntArray()
            val positions = IntArray(spans.size)
            // Fills positions in place with one entry per span, laid out left to right, and then
            // caches it with the spans.
            verticalArrangement.c(scope, mainAxisSize, spans, t1.m_2.Ltr, positions)

            result = l0_2(spans, positions)
            d = result
        } else {
            result = cachedResult
        }
        return result
    }
}

/*
 * Holds eight configuration values for an a2_2 node. a() builds a fresh node and copies each value
 * into fields q through x, while b(node) passes them to an existing node through v2. equals and
 * hashCode compare the same values, b by identity and the rest with ==, with null fields hashing
 * as 0.
 */
package androidx.compose.foundation

import androidx.compose.foundation.gestures.i0_2
import androidx.compose.foundation.gestures.j_2
import androidx.compose.foundation.gestures.u0_2
import androidx.compose.ui.node.q0_2

internal class z1_2(
    @JvmField val h: l1_2?,
    @JvmField val f: j_2?,
    @JvmField val d: i0_2?,
    @JvmField val b: u0_2,
    @JvmField val a: androidx.compose.foundation.gestures.l1_2,
    @JvmField val e: androidx.compose.foundation.interaction.h?,
    @JvmField val c: Boolean,
    @JvmField val g: Boolean,
) : q0_2<a2_2>() {
    override fun a(): a2_2 {
        return a2_2()
            .apply {
                this.q = this@z1_2.a
                this.r = this@z1_2.b
                this.s = this@z1_2.c
                this.t = this@z1_2.d
                this.u = this@z1_2.e
                this.v = this@z1_2.f
                this.w = this@z1_2.g
                this.x = this@z1_2.h
            }
    }

    /**
     * v2 takes the values in a different order from the constructor (h, f, d, b, a, e, g, c); g
     * and c are both Boolean, so swapping them would still compile.
     */
    override fun b(node: a2_2) {
        val interactionSource1 = e
        val overscrollEffect1 = f
        node.v2(
            h,
            overscrollEffect1,
            d,
            b,
            a,
            interactionSource1,
            g,
            c
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is z1_2) return false
        return a == other.a &&
            b === other.b &&
            c == other.c &&
            d == other.d &&
            e == other.e &&
            f == other.f &&
            g == other.g &&
            h == other.h
    }

    override fun hashCode(): Int {
        var result = a.hashCode() * 31
        // A constant false is mixed in after c; it adds no field, so the hash stays consistent
        // with equals.
        result = a4.m0_2.g(a4.m0_2.g((b.hashCode() + result) * 31, c, 31), false, 31)
        result = (result + (d?.hashCode() ?: 0)) * 31
        result = (result + (e?.hashCode() ?: 0)) * 31
        result = a4.m0_2.g((result + (f?.hashCode() ?: 0)) * 31, g, 31)
        return result + (h?.hashCode() ?: 0)
    }
}

/*
 * Holds three values and copies them into fields o, p and q of a g0_2 node, both when creating a
 * node and when updating an existing one; equality and hash are built from the same three values.
 */
package androidx.compose.material3.internal

/**
 * Modifier element that creates and updates a [g0_2] node.
 */
internal class e0_2<T>(
    @JvmField val a: h<T>,
    @JvmField val b: (t1.l_2, t1.a_2) -> Pair<c0_2<T>, T>,
    @JvmField val c: androidx.compose.foundation.gestures.u0_2,
) : androidx.compose.ui.node.q0_2<g0_2<T>>() {
    override fun a(): g0_2<T> {
        val node = g0_2<T>(0)
        node.o = a
        node.p = b
        node.q = c
        return node
    }

    override fun b(node: g0_2<T>) {
        node.o = a
        node.p = b
        node.q = c
    }

    /**
     * a is compared with equals while b and c use identity, so a new but equal lambda for b makes
     * two elements unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is e0_2<*>) {
            return false
        }
        if (a != other.a) {
            return false
        }
        if (b !== other.b) {
            return false
        }
        return c === other.c
    }

    override fun hashCode(): Int {
        val first = a.hashCode() * 31
        val second = (b.hashCode() + first) * 31
        return c.hashCode() + second
    }
}

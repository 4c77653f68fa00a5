/*
 * Builds an a1_2 around a delegate made by b.a(a), and on update swaps the old delegate for a
 * freshly made one.
 */
package androidx.compose.foundation

import androidx.compose.ui.node.q0_2

internal class z0_2(
    @JvmField val a: androidx.compose.foundation.interaction.g_2,
    @JvmField val b: b1_2
) : q0_2<a1_2>() {

    override fun a(): a1_2 {
        val delegate = b.a(a)
        val node = a1_2()
        node.q = delegate
        node.q2(delegate)
        return node
    }

    override fun b(node: a1_2) {
        val delegate = b.a(a)
        // r2 must receive the old delegate before q is overwritten; swapping these lines would
        // pass the new delegate to r2 instead.
        node.r2(node.q)
        node.q = delegate
        node.q2(delegate)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is z0_2) {
            return false
        }
        val otherSource = other.a
        if (this.a != otherSource) {
            return false
        }
        if (b != other.b) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val sourceHash = a.hashCode() * 31
        return b.hashCode() + sourceHash
    }
}

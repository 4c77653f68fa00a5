/*
 * Carries an o_2, a k_2 and an orientation value into an n_2 node. a builds a fresh node holding
 * them, and b overwrites the same three fields on an existing node.
 */
package androidx.compose.foundation.lazy.layout

import app.audio.processing.HashCodes

internal class l_2(
    @JvmField val a: o_2,
    @JvmField val b: k_2,
    @JvmField val c: androidx.compose.foundation.gestures.u0_2
) : androidx.compose.ui.node.q0_2() {

    override fun a(): androidx.compose.ui.i_2.c_2 {
        val node = n_2()
        node.o = a
        node.p = b
        node.q = c
        return node
    }

    override fun b(node: androidx.compose.ui.i_2.c_2) {
        val target = node as n_2
        target.o = a
        target.p = b
        target.q = c
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is l_2) return false

        // a and b are compared with equals but c by reference, while hashCode mixes all three.
        return a == other.a && b == other.b && c === other.c
    }

    override fun hashCode(): Int {
        var result = a.hashCode() * 31
        // A constant false flag is folded into the hash.
        result = HashCodes.combine((b.hashCode() + result) * 31, false, 31)
        return c.hashCode() + result
    }
}

/*
 * Modifier element that carries a scale and two optional Int states to an n0_2 node. create copies
 * them into a new node and update copies them into an existing one. equals and hashCode use the
 * same three values, so two elements with equal values compare as equal.
 */
package androidx.compose.foundation.lazy

import androidx.compose.runtime.State
import androidx.compose.runtime.s1_2
import androidx.compose.ui.node.ModifierNodeElement

internal class l0_2(leadingState: s1_2?, trailingState: s1_2?) :
    ModifierNodeElement<n0_2>() {
    /**
     * Always 1.0, so in practice only the two states can differ between elements.
     */
    val scale: Float = 1.0f
    val leadingState: State<Int>? = leadingState
    val trailingState: State<Int>? = trailingState

    override fun create(): n0_2 {
        return n0_2(0).apply {
            o = this@l0_2.scale
            p = this@l0_2.leadingState
            q = this@l0_2.trailingState
        }
    }

    override fun update(node: n0_2) {
        node.o = scale
        node.p = leadingState
        node.q = trailingState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is l0_2) {
            return false
        }
        return scale == other.scale && leadingState == other.leadingState && trailingState == other.trailingState
    }

    override fun hashCode(): Int {
        // For example leading hash 2 and trailing hash 3 give (2*31 + 3)*31 = 2015, plus the hash
        // of the scale; a null state counts as 0.
        val leadingHash = (leadingState?.hashCode() ?: 0) * 31
        val combined = (leadingHash + (trailingState?.hashCode() ?: 0)) * 31
        return scale.hashCode() + combined
    }
}

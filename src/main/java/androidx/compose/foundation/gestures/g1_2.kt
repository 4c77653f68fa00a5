/*
 * Wraps scroll settings in an element that creates or updates a ScrollableNode. Orientation,
 * state, enabled and reverseDirection go in fixed slots, and null goes in the other four. Equality
 * covers only these four properties, matching the values actually passed to the node.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.node.ModifierNodeElement

internal class g1_2(
    val state: l1_2,
    val orientation: u0_2,
    val enabled: Boolean,
    val reverseDirection: Boolean
) : ModifierNodeElement<ScrollableNode>() {
    override fun create(): ScrollableNode {
        return ScrollableNode(
            null,
            null,
            null,
            orientation,
            state,
            null,
            enabled,
            reverseDirection
        )
    }

    override fun update(node: ScrollableNode) {
        // Calls L2 with the same argument layout as the constructor call in create, so a reused
        // node ends up with the same settings a new one would.
        node.L2(
            null,
            null,
            null,
            orientation,
            state,
            null,
            enabled,
            reverseDirection
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as g1_2

        if (state != other.state) return false
        if (orientation != other.orientation) return false
        if (enabled != other.enabled) return false
        if (reverseDirection != other.reverseDirection) return false

        return true
    }

    override fun hashCode(): Int {
        // The larger multipliers stand for element slots that are always null here.
        var result = state.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 961 * result + enabled.hashCode()
        result = 31 * result + reverseDirection.hashCode()
        result = 29791 * result
        return result
    }
}

/*
 * Builds and refreshes a DraggableNode from drag settings held in an immutable element. create
 * passes the shared DefaultDragStarted value, enabled, interactionSource and orientation to the
 * node's constructor, then copies the remaining settings into its Y, Z, a0, b0, c0 and d0 fields.
 * update writes the same settings onto an existing node and tells K2 whether state, orientation or
 * startDragImmediately changed. equals and hashCode both cover all eight properties, so elements
 * with equal settings are treated as the same.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.b2_2
import androidx.compose.ui.node.ModifierNodeElement
import kotlinx.coroutines.CoroutineScope

class g0_2(
    val state: h0_2,
    val orientation: u0_2,
    val enabled: Boolean,
    val interactionSource: androidx.compose.foundation.interaction.h?,
    val reverseDirection: Boolean,
    val onDragStarted: suspend CoroutineScope.(startedPosition: u0.b) -> Unit,
    val onDragStopped: suspend CoroutineScope.(velocity: Float) -> Unit,
    val startDragImmediately: Boolean,
) : ModifierNodeElement<DraggableNode>() {

    override fun create(): DraggableNode {
        return DraggableNode(
            DefaultDragStarted,
            enabled,
            interactionSource,
            orientation,
        )
            .also {
                // The constructor receives only four values, so the rest are set on the node here,
                // before create returns it.
                it.Y = state
                it.Z = orientation
                it.a0 = reverseDirection
                it.b0 = onDragStarted
                it.c0 = onDragStopped
                it.d0 = startDragImmediately
            }
    }

    override fun update(node: DraggableNode) {
        // needsReset becomes true only when state, orientation or startDragImmediately differ. A
        // change in callbacks, reverseDirection, enabled or interactionSource alone leaves it
        // false.
        var needsReset = false
        if (node.Y != state) {
            node.Y = state
            needsReset = true
        }
        if (node.Z != orientation) {
            node.Z = orientation
            needsReset = true
        }
        if (node.d0 != startDragImmediately) {
            node.d0 = startDragImmediately
            needsReset = true
        }
        // The callbacks and reverseDirection are overwritten on every update without a comparison,
        // so a new lambda instance never causes a reset by itself.
        node.b0 = onDragStarted
        node.c0 = onDragStopped
        node.a0 = reverseDirection
        // K2 gets the change flag last, after every field on the node has already been updated.
        node.K2(
            DefaultDragStarted,
            enabled,
            interactionSource,
            orientation,
            needsReset
        )
    }

    /**
     * Uses the same eight properties as equals, so equal elements give equal hashes. Lambda values
     * compare by reference, so passing a new lambda makes two elements unequal.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + interactionSource.hashCode()
        result = 31 * result + reverseDirection.hashCode()
        result = 31 * result + onDragStarted.hashCode()
        result = 31 * result + onDragStopped.hashCode()
        result = 31 * result + startDragImmediately.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as g0_2

        if (state != other.state) return false
        if (orientation != other.orientation) return false
        if (enabled != other.enabled) return false
        if (interactionSource != other.interactionSource) return false
        if (reverseDirection != other.reverseDirection) return false
        if (onDragStarted != other.onDragStarted) return false
        if (onDragStopped != other.onDragStopped) return false
        if (startDragImmediately != other.startDragImmediately) return false

        return true
    }

    companion object {
        /**
         * One shared value, handed to every node this element creates or updates.
         */
        val DefaultDragStarted = b2_2(4)
    }
}

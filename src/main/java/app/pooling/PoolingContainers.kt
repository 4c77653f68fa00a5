package app.pooling

import android.view.View
import androidx.core.view.allViews

/**
 * Object containing utilities operating on pooling containers.
 */
object PoolingContainers {

    val poolingContainerListenerHolderTag = R.id.pooling_container_listener_holder_tag

    val isPoolingContainerTag: Int = R.id.is_pooling_container_tag

    /**
     * Calls [PoolingContainerListener.onRelease] for any
     * [PoolingContainerListeners][PoolingContainerListener] attached to this [view] and any of
     * its descendants, from the last listener to the first.
     */
    fun releasePoolingContainers(view: View) {
        // allViews includes the view itself, so its own listeners are released too.
        view.allViews
            .forEach { child ->
                val viewHolder = child.getPoolingContainerHolder()
                val listeners = viewHolder.poolingContainerListeners
                // The last-added listener is released first.
                for (i in listeners.lastIndex downTo 0) {
                    listeners[i].onRelease()
                }
            }
    }

    fun View.getPoolingContainerHolder(): PoolingContainerHolder {
        // Get the holder stored on this view, creating and storing one if absent.
        return getTag(poolingContainerListenerHolderTag)
            as PoolingContainerHolder?
            ?: PoolingContainerHolder().also {
                // Stored as a tag so later calls return this same holder.
                setTag(poolingContainerListenerHolderTag, it)
            }
    }
}

/*
 * Provides disposal logic chosen by kind: kind 0 dismantles a navigation dispatcher and its whole
 * subtree, while any other kind unregisters a view model's sound target from SfxManager. The
 * dispatcher teardown walks children breadth-first, detaching and disposing each handler and
 * callback and unlinking each node from its parent.
 */
package androidx.navigationevent.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigationevent.NavigationEventDispatcher
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.util.SfxManager

class NavigationEventCleanupTask(
    val target: Any,
    val kind: Int
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                val dispatcher = target as NavigationEventDispatcher
                dispatcher.clearState()
                dispatcher.isCleared = true
                // 逐层释放调度器及其所有子调度器
                val queue = ArrayDeque<NavigationEventDispatcher>()
                queue.addLast(dispatcher)

                while (queue.isNotEmpty()) {
                    val current = queue.removeFirst()
                    current.isCleared = true

                    val currentCallbacks = current.callbacks
                    val currentHandlers = current.handlers
                    val currentChildren = current.children

                    // Children are queued before the list is cleared below, so clearing does not
                    // lose the subtree.
                    queue.addAll(currentChildren)

                    // Iterating over a toList copy keeps the loop valid if dispose changes the
                    // handler collection.
                    currentHandlers.toList().forEach { handler ->
                        val inputHandler = dispatcher.inputHandler!!
                        // Handler entries are dropped from the root's input handler before the
                        // handler loses its dispatcher link.
                        inputHandler.handlerOwners.remove(handler)
                        inputHandler.handlerInfos.remove(handler)
                        inputHandler.handlerSet.remove(handler)

                        handler.dispatcher = null
                        handler.dispose()
                    }
                    currentHandlers.clear()

                    currentCallbacks.toList().forEach { callback ->
                        callback.dispose()
                    }
                    currentCallbacks.clear()

                    currentChildren.clear()

                    current.parent?.children?.remove(current)

                    current.parent = null
                }
            }

            else -> SfxManager.instance.unregister((target as InvestigateViewModel).soundTarget)
        }
    }
}

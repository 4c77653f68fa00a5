/*
 * Copies a composable's latest enabled flag, callbacks, predictive flag and the navigation info
 * held in NavigationEventState onto a ComposeNavigationEventHandler, then asks the dispatcher's
 * input handler to update that handler.
 */
package androidx.navigationevent.compose

import androidx.navigationevent.NavigationEventInfo

// 同步状态和回调到 handler
internal class SyncNavigationStateAction(
    val target: ComposeNavigationEventHandler,
    val enabled: Boolean,
    val onBackPressed: (() -> Unit)?,
    val onBackProgressed: (() -> Unit)?,
    val isPredictive: Boolean,
    val onBackCancelled: (() -> Unit)?,
    val onBackStarted: (() -> Unit)?,
    val stateHolder: NavigationEventState
) : () -> Unit {
    override operator fun invoke() {
        val handler = target
        // 如果状态发生变化，通知调度器更新状态
        if (handler.enabled != enabled) {
            handler.enabled = enabled
            handler.dispatcher?.inputHandler?.reset()
        }
        handler.onBackCompleted = onBackPressed
        handler.onBackStarted = onBackProgressed
        handler.isPredictive = isPredictive
        handler.onBackCancelled = onBackCancelled
        handler.onBackCompletedAction = onBackStarted

        // This cast fails if graphState holds a value that is not a NavigationEventInfo.
        val currentInfo = stateHolder.graphState.value as NavigationEventInfo
        val backInfo = stateHolder.historyState.value
        val forwardInfo = stateHolder.backStackState.value
        handler.currentInfo = currentInfo
        handler.backInfo = backInfo
        handler.forwardInfo = forwardInfo

        // 通知调度器更新处理器
        handler.dispatcher?.inputHandler?.updateHandler(handler)
    }
}

package com.peldavex.ai.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

public object FlowEventBus {

    /**
     * Built with no replay and no buffer: emit suspends until every current collector takes the
     * event, and an event emitted with no collector is dropped.
     */
    public val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()

    public val stickyEventFlow: MutableSharedFlow<Any> = MutableSharedFlow(replay = 1)

    /**
     * Post events to the multicast [SharedFlow]. You could invoke this at any place
     * including non-suspend place.
     */
    public fun post(event: Any) {
        // Each post starts its own coroutine on the default dispatcher, so the caller never waits
        // for collectors, but two posts are not guaranteed to reach collectors in the order they
        // were made.
        GlobalScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Post sticky events to the multicast [SharedFlow]. You could invoke this at any place
     * including non-suspend place.
     */
    public fun postSticky(event: Any) {
        GlobalScope.launch {
            stickyEventFlow.emit(event)
        }
    }

    /**
     * Collects events of type [T] while the lifecycle is at least in [minActiveState].
     * @param onEvent callback invoked for each received event
     */
    public inline fun <reified T> LifecycleOwner.observeEvent(
        minActiveState: Lifecycle.State,
        crossinline onEvent: (T) -> Unit
    ): Job = lifecycleScope.launch {
        // Collection is cancelled when the lifecycle drops below minActiveState and restarted when
        // it returns, so events emitted in between are missed.
        repeatOnLifecycle(minActiveState) {
            // Events whose type is not T are skipped without error.
            eventFlow.filterIsInstance<T>().collect { onEvent(it) }
        }
    }

    /**
     * Observes events of type [T] on behalf of [owner].
     * @param onEvent callback invoked for each received event
     */
    public inline fun <reified T> observe(
        owner: LifecycleOwner,
        minActiveState: Lifecycle.State,
        crossinline onEvent: (T) -> Unit
    ): Job = owner.observeEvent<T>(minActiveState) { onEvent(it) }

    /**
     * Collects sticky events of type [T] while the lifecycle is at least in [minActiveState].
     * @param onEvent callback invoked for each received sticky event
     */
    public inline fun <reified T> LifecycleOwner.observeStickyEvent(
        minActiveState: Lifecycle.State,
        crossinline onEvent: (T) -> Unit
    ): Job = lifecycleScope.launch {
        repeatOnLifecycle(minActiveState) {
            stickyEventFlow.filterIsInstance<T>().collect { onEvent(it) }
        }
    }

    /**
     * Observes sticky events of type [T] on behalf of [owner].
     * @param onEvent callback invoked for each received sticky event
     */
    public inline fun <reified T> observeSticky(
        owner: LifecycleOwner,
        minActiveState: Lifecycle.State,
        crossinline onEvent: (T) -> Unit
    ): Job = owner.observeStickyEvent<T>(minActiveState) { onEvent(it) }

    /**
     * Launches a coroutine to collect regular events and run a callback on each.
     * @param scope the CoroutineScope to launch the collector in
     * @param onEvent callback invoked for each received event
     */
    public inline fun <reified T> collectEvents(scope: CoroutineScope, crossinline onEvent: (T) -> Unit): Job =
        scope.launch {
            // The collector runs until scope is cancelled or the returned Job is cancelled; it has
            // no lifecycle awareness.
            eventFlow.filterIsInstance<T>().collect { onEvent(it) }
        }

    /**
     * Launches a coroutine to collect sticky events and run a callback on each.
     * @param scope the CoroutineScope to launch the collector in
     * @param onEvent callback invoked for each received sticky event
     */
    public inline fun <reified T> collectStickyEvents(scope: CoroutineScope, crossinline onEvent: (T) -> Unit): Job =
        scope.launch {
            stickyEventFlow.filterIsInstance<T>().collect { onEvent(it) }
        }
}

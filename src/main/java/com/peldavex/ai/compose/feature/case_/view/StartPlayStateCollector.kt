/*
 * Handles start-play UI events: entering the investigation cancels the store's init and stream
 * jobs, clears its detective state and navigates to the investigate route, while toast events show
 * their message.
 */
package com.peldavex.ai.compose.feature.case_.view

import app.casefeature.navigation.CurrentRoute
import app.misc.Investigate
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.navigation.NavigationOptions
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.case_.start.viewmodel.UiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StartPlayStateCollector(
    private val store: StartPlayStore,
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            UiEvent.EnterInvestigate -> {
                // Locking the store keeps the cancel-and-clear steps together against any other
                // block that locks it.
                synchronized(store) {
                    // Each job is cancelled before its reference is nulled, so running work is
                    // stopped rather than merely forgotten.
                    store.initJob?.cancel()
                    store.initJob = null
                    store.streamJob?.cancel()
                    store.streamJob = null
                    store.detectiveState.value = null
                }
                AppNavigator2.requireNavigator().navigate(
                    route = Investigate,
                    options = NavigationOptions(
                        launchOptions = CurrentRoute,
                        recreateRoute = true,
                    ),
                )
            }

            is UiEvent.Toast2 -> ToastUtil.show(value.message)
        }
    }
}

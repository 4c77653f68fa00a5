/*
 * Turns submit effects into toasts and navigation. After a new submission or an edit, it first
 * sends a true result under BackStackEntryKey and then leaves the case flow. A new submission
 * opens the submitted screen, while an edit navigates back. Both use the route saved in the draft
 * store, or the home destination if none is saved.
 */
package com.peldavex.ai.compose.feature.case_.view

import ai.feature.mvi.SubmitEffect
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BackStackEntryKey
import com.peldavex.ai.compose.core.navigation.NavCommand
import com.peldavex.ai.compose.core.navigation.NavigationResult
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import app.casefeature.navigation.CaseSubmitted
import kotlinx.coroutines.flow.FlowCollector
import app.screens.HomeDestination
import app.toast.ToastUtil

internal class NavigationEventCollector(
    private val caseDraftStore: CaseDraftStore
) : FlowCollector<SubmitEffect> {
    override suspend fun emit(value: SubmitEffect) {
        when (value) {
            is SubmitEffect.ShowToast -> ToastUtil.show(value.message)
            is SubmitEffect.NavigateToSubmitted -> {
                AppNavigator.sendResult(BackStackEntryKey, NavigationResult(true))
                val prevRoute = caseDraftStore.route.value
                // With a saved route, inclusive also pops that route; with none, Home stays below
                // the submitted screen.
                AppNavigator.navigateAndPopUpTo(
                    route = CaseSubmitted(value.difficulty),
                    popUpToRoute = prevRoute ?: HomeDestination,
                    inclusive = prevRoute != null,
                )
            }
            SubmitEffect.SubmitEdited -> {
                AppNavigator.sendResult(BackStackEntryKey, NavigationResult(true))
                // The toast says the edit was submitted and awaits official review.
                ToastUtil.show("修改已提交，等待官方审核")
                val prevRoute = caseDraftStore.route.value
                // This goes back to the saved route, removing it too, or back to Home, which is
                // kept.
                AppNavigator.requireNavigator().dispatch(
                    NavCommand.NavigateBackTo(
                        route = prevRoute ?: HomeDestination,
                        inclusive = prevRoute != null
                    )
                )
            }
        }
    }
}

/*
 * Resets the case view model owned by MineViewModel, sets its route to CaseEditorDestination, then
 * navigates to that destination through AppNavigator2, in that order.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import app.casefeature.navigation.CaseEditorDestination

class CreateCaseFunction(
    private val viewModel: MineViewModel
) : () -> Unit {
    override fun invoke() {
        val caseViewModel = viewModel.caseViewModel
        caseViewModel.clear()
        caseViewModel.setRoute(CaseEditorDestination)
        AppNavigator2.navigate(CaseEditorDestination)
    }
}

/*
 * Suspends while collecting BGM track navigation results, passing each one into this view model
 * through BgmSelectionCollector.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.core.navigation.AppNavigator2
import app.casefeature.navigation.BgmTrackNavType

suspend fun CreateCaseViewModel.observeBgmSelection() {
    AppNavigator2.resultEvents(BgmTrackNavType).collect(BgmSelectionCollector(this))
}

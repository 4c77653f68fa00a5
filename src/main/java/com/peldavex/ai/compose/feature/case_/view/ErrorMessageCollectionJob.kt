/*
 * Collects the create-case view model's effects into the shared toast collector, suspending while
 * the flow runs.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CreateCaseViewModel

internal suspend fun collectErrorMessages(createCaseViewModel: CreateCaseViewModel) {
    createCaseViewModel.effect.collect(ErrorMessageCollector)
}

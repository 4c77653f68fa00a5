/*
 * Loads the given case's play settings through the store and suspends while it runs.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore

suspend fun loadCaseSettings(settingsStore: CasePlaySettingsStore, caseId: String) {
    settingsStore.load(caseId)
}

/*
 * Loads the stored play settings for one case from a suspend context.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore

internal suspend fun loadInvestChatBackground(settingsStore: CasePlaySettingsStore, caseId: String) { settingsStore.load(caseId) }

/*
 * Writes a chosen rank into the loaded DetectiveProfile held in CaseSettingsViewModel's state by
 * replacing the Success value with a copy.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.model.DetectiveProfile
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel
import app.state3.Resource

private class RankUpdater(private val receiver: CaseSettingsViewModel) : (String) -> Unit {
    override fun invoke(value: String) = run {
        val s = receiver.stateHolder.state
        val resource = s.value
        // Outside Success the choice is dropped, and no other profile field changes.
        if (resource is Resource.Success) {
            s.value = Resource.Success((resource.data as DetectiveProfile).copy(rank = value))
        }
    }
}

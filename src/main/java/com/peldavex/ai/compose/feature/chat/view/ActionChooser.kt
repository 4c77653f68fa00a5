/*
 * Adapts a string callback so each chosen action string goes unchanged to
 * InvestigateViewModel.chooseAction.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel

private class ActionChooser(private val receiver: InvestigateViewModel) : (String) -> Unit {
    override fun invoke(action: String) = receiver.chooseAction(action)
}

/*
 * Adapts a TeenModeViewModel into a plain (PasswordEvent) -> Unit function that forwards each
 * event to processIntent.
 */
package com.peldavex.ai.compose.feature.teen.view

import com.peldavex.ai.compose.feature.teen.viewmodel.TeenModeViewModel
import app.signup.model.PasswordEvent

class ProcessIntentReference(private val viewModel: TeenModeViewModel) :
    (PasswordEvent) -> Unit {
    override fun invoke(event: PasswordEvent) {
        // Convert lambda invocation to intent processing
        viewModel.processIntent(event)
    }
}

/*
 * Adapts CreatorViewModel.processIntent to a (UserAction) -> Unit, the type of this package's
 * onIntent parameters, passing each action through unchanged.
 */
package com.peldavex.ai.compose.feature.creator.view

import com.peldavex.ai.compose.feature.creator.viewModel.CreatorViewModel
import app.state2.UserAction

/**
 * Function1<UserAction, Unit> is the interface behind (UserAction) -> Unit, so an instance fits
 * wherever onIntent is expected.
 */
internal class ProcessIntentReference(receiver: CreatorViewModel) : kotlin.jvm.functions.Function1<UserAction, Unit> {
    override fun invoke(userAction: UserAction) = invokeProcessIntent(userAction)
    private val receiver: CreatorViewModel
    private fun invokeProcessIntent(userAction: UserAction) = receiver.processIntent(userAction)
    init { this.receiver = receiver }
}

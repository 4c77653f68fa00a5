/*
 * Refreshes the user and the message badge, then replaces only the signed-today and member flags
 * in the review view model's sign-in state.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.mine.viewModel.MineReviewViewModel

internal fun mineReviewRouteEffect(
    userState: UserState,
    viewModel: MineReviewViewModel,
) {
    userState.refresh()
    viewModel.refreshMessageBadge()
    // Both flags are read from the view model's own userState, not from the userState parameter.
    viewModel.signInState.value = viewModel.signInState.value.copy(
        hasSignedToday = viewModel.userState.signedTodayFlow.flow.value,
        isMember = viewModel.userState.vipFlag.flow.value,
    )
}

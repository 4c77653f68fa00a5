/*
 * Reacts to one-off events from CreatorViewModel's effect stream and does not return while
 * collecting, so it needs its own coroutine.
 */
package com.peldavex.ai.compose.feature.creator.view

import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.feature.creator.viewModel.CreatorViewModel
import app.state2.UiEvent
import app.toast.ToastUtil

suspend fun collectCreatorEffects(viewModel: CreatorViewModel) {
    viewModel.effect.collect { event ->
        when (event) {
            is UiEvent.ShowToast -> ToastUtil.show(event.message)
            UiEvent.Blocked -> {
                // The toast is raised before navigateBack, while the creator screen is still
                // current.
                ToastUtil.show("已拉黑该创作者")
                AppNavigator2.navigateBack()
            }
        }
    }
}

/*
 * Handles one-shot save effects from EditProfileViewModel: collectEditProfileEffects feeds the
 * effect flow into a shared collector that shows toast messages and, after a successful save,
 * navigates back to the previous screen.
 */
package com.peldavex.ai.compose.feature.mine.view

import app.screen.SaveEffect
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.mine.viewModel.EditProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

private object EditProfileEventCollector : FlowCollector<SaveEffect> {

    override suspend fun emit(value: SaveEffect) {
        when (value) {
            is SaveEffect.ShowToast -> ToastUtil.show(value.message)
            SaveEffect.SaveSuccess -> AppNavigator.navigateUp()
        }
    }
}

internal suspend fun collectEditProfileEffects(viewModel: EditProfileViewModel) {

    viewModel.effect.collect(EditProfileEventCollector)
}

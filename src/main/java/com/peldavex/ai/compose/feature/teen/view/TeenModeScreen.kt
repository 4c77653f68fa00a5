package com.peldavex.ai.compose.feature.teen.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.main.model.TopLevelDestination
import com.peldavex.ai.compose.feature.teen.viewmodel.TeenModeViewModel
import app.signup.model.PasswordEffect
import app.screens.HomeDestination
import app.flow.StateHolder
import app.toast.ToastUtil

/**
 * Suspends for as long as the effect flow is collected and handles effects one at a time in order.
 */
private suspend fun collectEffects(viewModel: TeenModeViewModel, tabStore: StateHolder) {
    viewModel.effect.collect { effect ->
        when (effect) {
            is PasswordEffect.ShowToast -> {
                ToastUtil.show(effect.message)
            }

            // Enabled and Disabled both end on the home tab with a reset stack. Only the toast
            // text differs.
            PasswordEffect.Enabled -> {
                ToastUtil.show("青少年模式已开启")
                val ordinal = TopLevelDestination.HOME.ordinal
                // The tab index is set before navigating so the home screen opens on the matching
                // tab.
                if (ordinal >= 0 && ordinal < TopLevelDestination.entries.size) {
                    tabStore.selectedIndex.value = ordinal
                }
                AppNavigator.resetTo(HomeDestination)
            }

            PasswordEffect.Disabled -> {
                ToastUtil.show("青少年模式已关闭")
                val ordinal = TopLevelDestination.HOME.ordinal
                if (ordinal >= 0 && ordinal < TopLevelDestination.entries.size) {
                    tabStore.selectedIndex.value = ordinal
                }
                AppNavigator.resetTo(HomeDestination)
            }

            PasswordEffect.BackToIntro -> {
                // Goes back one screen and leaves the tab selection unchanged.
                AppNavigator.navigateUp()
            }
        }
    }
}

/*
 * Wraps a navigator in a no-argument callback that navigates back each time it is invoked.
 */
package com.peldavex.ai.compose.feature.search.view

import com.peldavex.ai.compose.core.navigation.AppNavigator2

internal class NavigateBackFunction(private val navigator: AppNavigator2) : () -> Unit {
    override fun invoke() {
        navigator.navigateBack()
    }
}

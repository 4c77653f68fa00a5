/*
 * Wraps an AppNavigator2 as a no-argument function; each call forwards to navigateBack on the
 * receiver given at construction.
 */
package com.peldavex.ai.compose.feature.creator.view

import com.peldavex.ai.compose.core.navigation.AppNavigator2

/**
 * equals is not overridden, so two wrappers around one navigator are unequal and Compose sees each
 * new instance as a changed callback unless it is remembered.
 */
internal class NavigateBackReference(receiver: AppNavigator2) : () -> Unit {
    override fun invoke() = invokeNavigateBack()
    private val receiver: AppNavigator2
    private fun invokeNavigateBack() {
        receiver.navigateBack()
    }

    init { this.receiver = receiver }
}

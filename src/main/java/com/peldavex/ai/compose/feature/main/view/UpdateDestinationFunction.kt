/*
 * Function object that passes each selected top-level navigation index unchanged to
 * MainViewModel.updateDestination.
 */
package com.peldavex.ai.compose.feature.main.view

import viewmodel.MainViewModel

/**
 * 将选中的顶级导航下标交给 ViewModel。
 */
class UpdateDestinationFunction(
    private val viewModel: MainViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.updateDestination(index)
    }
}

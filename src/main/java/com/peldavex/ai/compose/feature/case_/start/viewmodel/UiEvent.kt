/*
 * Sealed, so a when over UiEvent covers both cases without an else branch.
 */
package com.peldavex.ai.compose.feature.case_.start.viewmodel

/**
 * 一次性界面事件（进入调查 / Toast 等）。
 */
sealed interface UiEvent {
    data object EnterInvestigate : UiEvent

    data class Toast(val message: String) : UiEvent

}

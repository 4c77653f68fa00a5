/*
 * Defines two effects: a toast with the given text, or navigation to map setup.
 */
package ai.feature.mvi

sealed interface CaseMapEffect {
    data class ShowToast(val message: String) : CaseMapEffect

    data object NavigateToMapSetup : CaseMapEffect
}

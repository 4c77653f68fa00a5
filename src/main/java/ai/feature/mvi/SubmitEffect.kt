/*
 * Submit effects: a toast, navigation carrying a difficulty, or an edited-submission signal.
 */
package ai.feature.mvi

sealed interface SubmitEffect {
    data class ShowToast(val message: String) : SubmitEffect
    data class NavigateToSubmitted(val difficulty: Int) : SubmitEffect
    data object SubmitEdited : SubmitEffect
}

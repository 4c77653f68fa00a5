/*
 * Closed set of effects: a toast carrying text, or three payload-free signals.
 */
package app.signup.model

sealed interface PasswordEffect {
    data class ShowToast(val message: String) : PasswordEffect
    data object Disabled : PasswordEffect
    data object Enabled : PasswordEffect
    data object BackToIntro : PasswordEffect
}

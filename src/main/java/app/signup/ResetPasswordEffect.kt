/*
 * Sealed set of one-off reset outcomes: a toast, reset success, or returning to login.
 */
package app.signup

sealed interface ResetPasswordEffect {
    data class ShowToast(val message: String) : ResetPasswordEffect
    data object ResetSuccess : ResetPasswordEffect
    data object BackToLogin : ResetPasswordEffect
}

/*
 * Sealed set of one-off registration outcomes: a toast, success, or going back to login.
 */
package app.signup

sealed interface RegisterEffect {
    data class ShowToast(val message: String) : RegisterEffect
    data object RegisterSuccess : RegisterEffect
    data object BackToLogin : RegisterEffect
}

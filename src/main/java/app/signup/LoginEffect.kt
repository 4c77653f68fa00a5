/*
 * Sealed set of one-off login outcomes: a toast message or success.
 */
package app.signup

sealed interface LoginEffect {
    data class ShowToast(val message: String) : LoginEffect
    data object LoginSuccess : LoginEffect
}

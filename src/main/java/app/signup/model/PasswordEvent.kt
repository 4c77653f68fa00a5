/*
 * Closed set of password-screen inputs; only InputDigit carries data, a digit string.
 */
package app.signup.model

sealed interface PasswordEvent {
    data object ClickMainAction : PasswordEvent
    data class InputDigit(val digit: String) : PasswordEvent
    data object DeleteDigit : PasswordEvent
    data object Back : PasswordEvent
    data object SubmitClose : PasswordEvent
}

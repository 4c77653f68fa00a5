/*
 * Sealed set of login inputs, so a when over them can cover every case without an else branch.
 */
package app.signup

sealed interface LoginAction {
    data class ChangeMobile(val value: String) : LoginAction
    data class ChangePassword(val value: String) : LoginAction
    data object ToggleAgree : LoginAction
    data object Submit : LoginAction
}

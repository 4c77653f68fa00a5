/*
 * Immutable snapshot of the login form, changed by copy; the defaults give empty fields, no
 * submission in progress and no agreement.
 */
package app.signup

data class LoginState(
    val mobile: String = "",
    val password: String = "",
    val isSubmitting: Boolean = false,
    val agreed: Boolean = false
) {
    override fun toString(): String =
        "UiState(mobile=$mobile, password=$password, isSubmitting=$isSubmitting, agreed=$agreed)"
}

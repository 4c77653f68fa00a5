/*
 * Holds a sign-up form's text inputs, SMS countdown and busy flags as one immutable value; every
 * default is empty, zero or false, giving a blank form.
 */
package app.signup

data class RegisterUiState(
    val mobile: String = "",
    val graphicCode: String = "",
    val smsCode: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val inviteCode: String = "",
    val imageCaptcha: String = "",
    val smsCountdown: Int = 0,
    val isSendingSms: Boolean = false,
    val isSubmitting: Boolean = false,
    val agreed: Boolean = false
) {
    /**
     * Prints every field by value under the label UiState.
     */
    override fun toString(): String =
        "UiState(mobile=$mobile, graphicCode=$graphicCode, smsCode=$smsCode, password=$password, " +
            "confirmPassword=$confirmPassword, inviteCode=$inviteCode, imageCaptcha=$imageCaptcha, " +
            "smsCountdown=$smsCountdown, isSendingSms=$isSendingSms, isSubmitting=$isSubmitting, agreed=$agreed)"
}

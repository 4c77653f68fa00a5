/*
 * Immutable snapshot of the reset-password form, replaced via copy. By default all text is empty,
 * the countdown is zero and every flag is false.
 */
package app.signup

data class ResetPasswordState(
    val mobile: String = "",
    val graphicCode: String = "",
    val smsCode: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val imageCaptcha: String = "",
    val smsCountdown: Int = 0,
    val isSendingSms: Boolean = false,
    val isSubmitting: Boolean = false,
    val agreed: Boolean = false
) {
    /**
     * Prints every field, including smsCountdown and both busy flags, under the label UiState
     * rather than the class name.
     */
    override fun toString(): String =
        "UiState(mobile=$mobile, graphicCode=$graphicCode, smsCode=$smsCode, password=$password, " +
            "confirmPassword=$confirmPassword, imageCaptcha=$imageCaptcha, smsCountdown=$smsCountdown, " +
            "isSendingSms=$isSendingSms, isSubmitting=$isSubmitting, agreed=$agreed)"
}

/*
 * Immutable form state: the two entered values, an error flag for each, and submitting and success
 * flags; every field has a default, so UiState() is an empty, idle form.
 */
package app.screen

data class UiState(
    val realName: String = "",
    val idCardNumber: String = "",
    val isSubmitting: Boolean = false,
    val isRealNameError: Boolean = false,
    val isIdCardError: Boolean = false,
    val isSuccess: Boolean = false
)

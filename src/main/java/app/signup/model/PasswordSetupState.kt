/*
 * Immutable state of a stepwise passcode setup; it defaults to TeenModeStep.INTRO with empty
 * entries and all flags false.
 */
package app.signup.model

data class PasswordSetupState(
    val step: TeenModeStep = TeenModeStep.INTRO,
    val enabled: Boolean = false,
    val password: String = "",
    val firstPassword: String = "",
    val isMismatch: Boolean = false,
    val isSubmitting: Boolean = false
) {
    /**
     * Prints every field by value under the label UiState.
     */
    override fun toString(): String =
        "UiState(step=$step, enabled=$enabled, password=$password, firstPassword=$firstPassword, " +
            "isMismatch=$isMismatch, isSubmitting=$isSubmitting)"
}

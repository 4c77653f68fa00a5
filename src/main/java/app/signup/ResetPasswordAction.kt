/*
 * Sealed set of reset-password inputs, the same as the registration set without the invite code.
 * The five Change cases carry a field's new text, and the four data objects only signal toggle,
 * captcha refresh, SMS request or submit.
 */
package app.signup

sealed interface ResetPasswordAction {
    data class ChangeMobile(val value: String) : ResetPasswordAction
    data class ChangeGraphicCode(val value: String) : ResetPasswordAction
    data class ChangeSmsCode(val value: String) : ResetPasswordAction
    data class ChangePassword(val value: String) : ResetPasswordAction
    data class ChangeConfirmPassword(val value: String) : ResetPasswordAction
    data object ToggleAgree : ResetPasswordAction
    data object RefreshImageCaptcha : ResetPasswordAction
    data object SendSmsCode : ResetPasswordAction
    data object Submit : ResetPasswordAction
}

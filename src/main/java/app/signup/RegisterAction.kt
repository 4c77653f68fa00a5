/*
 * Sealed set of registration inputs. The six Change cases each carry one field's new text. The
 * four data objects carry nothing and only signal toggling agreement, refreshing the image
 * captcha, requesting an SMS code or submitting.
 */
package app.signup

sealed interface RegisterAction {
    data class ChangeMobile(val value: String) : RegisterAction
    data class ChangeGraphicCode(val value: String) : RegisterAction
    data class ChangeSmsCode(val value: String) : RegisterAction
    data class ChangePassword(val value: String) : RegisterAction
    data class ChangeConfirmPassword(val value: String) : RegisterAction
    data class ChangeInviteCode(val value: String) : RegisterAction
    data object ToggleAgree : RegisterAction
    data object RefreshImageCaptcha : RegisterAction
    data object SendSmsCode : RegisterAction
    data object Submit : RegisterAction
}

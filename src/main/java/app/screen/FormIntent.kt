/*
 * User actions on a form with mobile, graphic code, SMS code, password and confirmation fields,
 * plus captcha refresh, SMS send and submit.
 */
package app.screen

/** 表单意图 */
sealed interface FormIntent {
    data class ChangeMobile(val value: String) : FormIntent

    data class ChangeGraphicCode(val value: String) : FormIntent
    data object RefreshImageCaptcha : FormIntent
    data object SendSmsCode : FormIntent

    data class ChangeSmsCode(val value: String) : FormIntent
    data class ChangePassword(val value: String) : FormIntent
    data class ChangeConfirmPassword(val value: String) : FormIntent
    data object Submit : FormIntent
}

package com.peldavex.ai.compose.feature.login.component

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/*
 * The forms in which the login, register and forgot-password screens call the shared login
 * components (other names and parameter names); each passes straight on to the component.
 */

@Composable
fun CommonTitle(spacing: Dp, sloganFontSize: TextUnit, modifier: Modifier?) =
    LoginHeader(spacing, sloganFontSize, modifier ?: Modifier)

@Composable
fun LoginLogoHeader(spacing: Dp, sloganFontSize: TextUnit) = LoginHeader(spacing, sloganFontSize)

@Composable
fun LoginTopBar(title: String, onBack: () -> Unit) = TopBar(title, onBack)

@Composable
fun LoginPhoneInput(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    iconRes: Int,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isPassword: Boolean = false,
    passwordVisible: Boolean = false,
    onTogglePasswordVisible: () -> Unit = {},
) = LoginTextField(
    value, onValueChange, label, iconRes, modifier,
    keyboardOptions = keyboardOptions, isPassword = isPassword, passwordVisible = passwordVisible,
    actionDone = onTogglePasswordVisible,
)

/** Register names the hint `hint` and the toggle `onTogglePassword`; forgot-password `placeholder` and `onPasswordVisibilityToggle`. */
@Composable
fun LoginTextField(
    value: String,
    onValueChange: (String) -> Unit,
    leadingIconRes: Int,
    modifier: Modifier,
    hint: String = "",
    placeholder: String = hint,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isPassword: Boolean = false,
    passwordVisible: Boolean = false,
    onTogglePassword: () -> Unit = {},
    onPasswordVisibilityToggle: () -> Unit = onTogglePassword,
    trailingContent: (@Composable () -> Unit)? = null,
    endPadding: Dp? = null,
) = LoginTextField(
    value, onValueChange, placeholder, leadingIconRes, modifier,
    keyboardOptions = keyboardOptions, isPassword = isPassword, passwordVisible = passwordVisible,
    actionDone = onPasswordVisibilityToggle, rightContent = trailingContent,
)

@Composable
fun LoginPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    isPrimary: Boolean = true,
    enabled: Boolean = true,
) = LoginButton(text, onClick, modifier, enabledWS = isPrimary, enabledBoolean = enabled)

@Composable
fun LoginButton(text: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) =
    LoginButton(text, onClick, modifier, enabledBoolean = enabled)

@Composable
fun LoginAgreementRow(
    agreed: Boolean,
    onToggleAgree: () -> Unit,
    modifier: Modifier,
    onToTerm: () -> Unit,
    onToPrivacy: () -> Unit,
) = AgreementCheckbox(agreed, { onToggleAgree() }, modifier, onToTerm, onToPrivacy)

@Composable
fun CaptchaImage(imageCaptcha: String, onRefresh: () -> Unit) = CaptchaImage(captcha = imageCaptcha, onClick = onRefresh)

@Composable
fun SmsCountdownButton(seconds: Int, isLoading: Boolean, onSendClick: () -> Unit) =
    SendCodeButton(seconds, enabled = !isLoading, onClick = onSendClick)

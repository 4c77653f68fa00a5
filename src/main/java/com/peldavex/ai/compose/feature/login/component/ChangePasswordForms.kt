package com.peldavex.ai.compose.feature.login.component

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The forms in which the change-password screen calls the shared login components (other
 * parameter names); each passes straight on to the component.
 */
@Composable
fun LoginTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    iconRes: Int,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isPassword: Boolean = false,
    passwordVisible: Boolean = false,
    onPasswordVisibleToggle: () -> Unit = {},
    trailingWidth: Dp? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) = LoginTextField(
    value, onValueChange, placeholder, iconRes, modifier,
    keyboardOptions = keyboardOptions, isPassword = isPassword, passwordVisible = passwordVisible,
    actionDone = onPasswordVisibleToggle, rightContent = trailingIcon,
)

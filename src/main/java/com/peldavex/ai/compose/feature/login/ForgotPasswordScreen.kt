/*
 * Shows the forgot-password form and connects it to ForgotPasswordViewModel. ForgotPasswordRoute
 * collects the ViewModel's state and, once on entry, requests an image captcha and starts
 * collecting effects. It passes every field value and a ViewModel method for each action down to
 * ForgotPasswordContent. That composable draws the form and keeps only password visibility and
 * scroll position as local state. Edits flow back through the callbacks, and the updated state
 * arrives again through collectAsState.
 */
package com.peldavex.ai.compose.feature.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import com.peldavex.ai.compose.feature.login.component.AgreementCheckbox
import com.peldavex.ai.compose.feature.login.component.CaptchaImage
import com.peldavex.ai.compose.feature.login.component.LoginBackgroundBrush
import com.peldavex.ai.compose.feature.login.component.LoginButton
import com.peldavex.ai.compose.feature.login.component.LoginLogoHeader
import com.peldavex.ai.compose.feature.login.component.LoginTextField
import com.peldavex.ai.compose.feature.login.component.LoginTopBar
import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel
import com.peldavex.ai.compose.core.navigation.AppNavigator
import org.koin.androidx.compose.koinViewModel
import resources.R

// 忘记密码界面

@Composable
fun ForgotPasswordRoute(
    vm: ForgotPasswordViewModel = koinViewModel()
) {
    // Each new state value recomposes the route, so the content always shows the ViewModel's
    // latest field values.
    val state by vm.state.collectAsState()
    // The Unit key runs this only when the route enters composition, so a fresh image captcha is
    // requested each time the screen is shown, not on every recomposition.
    LaunchedEffect(Unit) {
        vm.refreshImageCaptcha()
    }
    // This is kept in its own effect so its coroutine is independent of the captcha request. It is
    // cancelled when the route leaves composition.
    LaunchedEffect(Unit) {
        collectForgotPasswordEffects(vm)
    }
    // Actions are bound ViewModel methods. onToggleAgree maps to updateAgreed with no argument, so
    // the ViewModel decides the new agreed value itself.
    ForgotPasswordContent(
        mobile = state.mobile,
        graphicCode = state.graphicCode,
        smsCode = state.smsCode,
        password = state.password,
        confirmPassword = state.confirmPassword,
        imageCaptcha = state.imageCaptcha,
        smsCountdown = state.smsCountdown,
        isSendingSms = state.isSendingSms,
        isSubmitting = state.isSubmitting,
        agreed = state.agreed,
        onMobileChange = vm::updateMobile,
        onGraphicCodeChange = vm::updateGraphicCode,
        onSmsCodeChange = vm::updateSmsCode,
        onPasswordChange = vm::updatePassword,
        onConfirmPasswordChange = vm::updateConfirmPassword,
        onRefreshImageCaptcha = vm::refreshImageCaptcha,
        onSendSmsCode = vm::sendSmsCode,
        onToggleAgree = vm::updateAgreed,
        onSubmit = vm::submit,
        onNavigateBack = { AppNavigator.navigateUp() }
    )
}

/**
 * Apart from password visibility and scroll, everything displayed comes from the parameters, so
 * this composable can be rendered with plain values and lambdas.
 */
@Composable
fun ForgotPasswordContent(
    mobile: String,
    graphicCode: String,
    smsCode: String,
    password: String,
    confirmPassword: String,
    imageCaptcha: String,
    smsCountdown: Int,
    isSendingSms: Boolean,
    isSubmitting: Boolean,
    agreed: Boolean,
    onMobileChange: (String) -> Unit,
    onGraphicCodeChange: (String) -> Unit,
    onSmsCodeChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onRefreshImageCaptcha: () -> Unit,
    onSendSmsCode: () -> Unit,
    onToggleAgree: () -> Unit,
    onSubmit: () -> Unit,
    onNavigateBack: () -> Unit
) {
    // These flags use remember rather than the ViewModel. Each password field's visibility is
    // therefore independent, and both reset to hidden when this composable leaves composition or
    // the activity is recreated.
    val passwordVisible = remember { mutableStateOf(false) }
    val confirmVisible = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // The outer column holds three stacked parts: the top bar, the weighted scrolling form and the
    // agreement row.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = LoginBackgroundBrush)
    ) {
        // The back arrow calls onNavigateBack, which the route sends to AppNavigator.navigateUp().
        LoginTopBar(title = "找回密码", onBack = onNavigateBack)

        // 可滚动的表单区域，占满顶栏与协议勾选之间的空间
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_38)))

            // dimensionResource returns a Dp, so the second argument goes through the current
            // Density's toSp() to become the text unit the header expects.
            LoginLogoHeader(
                dimensionResource(R.dimen.dp_4),
                with(LocalDensity.current) { dimensionResource(R.dimen.sp_11).toSp() }
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_50)))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.dp_20))
            ) {
                // The phone keyboard type only changes the on-screen keyboard. Any text still
                // reaches onMobileChange unfiltered.
                LoginTextField(
                    value = mobile,
                    onValueChange = onMobileChange,
                    placeholder = "请输入绑定手机号",
                    leadingIconRes = R.drawable.login_telephone_icon,
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))

                // The text field takes weight(1f), so the captcha image keeps its own width and
                // the field fills the rest of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LoginTextField(
                        value = graphicCode,
                        onValueChange = onGraphicCodeChange,
                        placeholder = "请输入图形验证码",
                        leadingIconRes = R.drawable.login_graphic_code_icon,
                        modifier = Modifier.weight(1f)
                    )

                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))

                    // Tapping the image calls onRefreshImageCaptcha, which is the same ViewModel
                    // method the route calls on entry.
                    CaptchaImage(
                        imageCaptcha = imageCaptcha,
                        onRefresh = onRefreshImageCaptcha
                    )
                }

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))

                // The trailing label doubles as the send button. With smsCountdown = 45 it shows
                // "45s" and is disabled. At 0 or below it shows the request label and is clickable
                // unless isSendingSms is true, which blocks a second send while one is in
                // progress.
                LoginTextField(
                    value = smsCode,
                    onValueChange = onSmsCodeChange,
                    placeholder = "请输入短信验证码",
                    leadingIconRes = R.drawable.login_message_code_icon,
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    trailingContent = {
                        BasicText(
                            text = if (smsCountdown > 0) "${smsCountdown}s" else "获取验证码",
                            modifier = Modifier.clickable(
                                enabled = smsCountdown <= 0 && !isSendingSms,
                                onClick = onSendSmsCode
                            )
                        )
                    }
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))

                // isPassword together with passwordVisible controls masking. The eye toggle only
                // flips the local flag and never touches the ViewModel.
                LoginTextField(
                    value = password,
                    onValueChange = onPasswordChange,
                    placeholder = "请设置密码（8-20位字符）",
                    leadingIconRes = R.drawable.login_password_icon,
                    modifier = Modifier.fillMaxWidth(),
                    isPassword = true,
                    passwordVisible = passwordVisible.value,
                    onPasswordVisibilityToggle = { passwordVisible.value = !passwordVisible.value }
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))

                LoginTextField(
                    value = confirmPassword,
                    onValueChange = onConfirmPasswordChange,
                    placeholder = "请再次确认密码",
                    leadingIconRes = R.drawable.login_confirm_password_icon,
                    modifier = Modifier.fillMaxWidth(),
                    isPassword = true,
                    passwordVisible = confirmVisible.value,
                    onPasswordVisibilityToggle = { confirmVisible.value = !confirmVisible.value }
                )
            }

            // This fixed gap separates the last field from the submit button. On short screens the
            // form scrolls instead of compressing it.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_130)))

            // Enablement depends only on isSubmitting, which disables repeated taps while a submit
            // is running. The agreed flag is not read here.
            LoginButton(
                text = "重置并登录",
                onClick = onSubmit,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_20)),
                enabled = !isSubmitting
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
        }

        // Being outside the scrolling column, the checkbox stays pinned at the bottom, and
        // navigationBarsPadding keeps it above the system navigation bar. The Boolean from
        // onCheckedChange is ignored, and the toggle is delegated to onToggleAgree.
        AgreementCheckbox(
            checked = agreed,
            onCheckedChange = { onToggleAgree() },
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_16)
                ),
            onUserAgreementClick = {},
            onPrivacyPolicyClick = {}
        )
    }
}

/*
 * Builds the change-password screen and wires it to ChangePasswordViewModel. ChangePasswordRoute
 * reads the view model's state as Compose state, requests an image captcha once and starts
 * collecting one-shot effects. It then passes each field value and each view-model handler down to
 * the stateless ChangePasswordContent. Content lays out a scrolling form of five text fields above
 * a fixed footer holding a hint and the submit button, and ChangePasswordTopBar draws the back
 * icon and title. Toasts and the success outcome arrive as effects, not as state, and are handled
 * by one collector object.
 */
package com.peldavex.ai.compose.feature.mine.view

import app.screen.PasswordEffect
import app.toast.ToastUtil
import com.peldavex.ai.compose.feature.mine.viewModel.ChangePasswordViewModel
import com.peldavex.ai.util.LoginUtils
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import com.peldavex.ai.compose.feature.login.component.CaptchaImage
import com.peldavex.ai.compose.feature.login.component.LoginColors
import com.peldavex.ai.compose.feature.login.component.LoginTextField
import org.koin.androidx.compose.koinViewModel
import app.resources.DimenIds
import app.resources.DrawableIds
import com.peldavex.ai.compose.core.navigation.AppNavigator
import sizing.fontSizeResource

/**
 * Holds no state, so one instance can serve every collection of the effect flow.
 */
private object ChangePasswordEventCollector : FlowCollector<PasswordEffect> {

    override suspend fun emit(value: PasswordEffect) {
        when (value) {
            is PasswordEffect.ShowToast -> ToastUtil.show(value.message)
            // Success emits no toast here; the login is cleared and the login page opened.
            PasswordEffect.ChangeSuccess -> LoginUtils.clearAndToLogin()
        }
    }
}

/**
 * Suspends for as long as the effect flow is collected; it is started from a LaunchedEffect, so
 * collection is cancelled when the route leaves composition.
 */
private suspend fun collectChangePasswordEffects(viewModel: ChangePasswordViewModel) {

    viewModel.effect.collect(ChangePasswordEventCollector)
}

@Composable
fun ChangePasswordRoute(
    viewModel: ChangePasswordViewModel = koinViewModel()
) {
    // collectAsState recomposes the route whenever state emits a new value, and every argument
    // below is read from this one snapshot.
    val uiState by viewModel.state.collectAsState()

    // Keyed on Unit, this runs once when the route first enters composition, so a fresh captcha is
    // requested on each visit but not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.onRefreshImageCaptcha()
    }
    // Keyed on the view model, collection restarts only if a different instance is supplied.
    LaunchedEffect(viewModel) {
        collectChangePasswordEffects(viewModel)
    }

    // Every value and handler is passed separately, so ChangePasswordContent depends only on plain
    // values and lambdas, not on the view model.
    ChangePasswordContent(
        mobile = uiState.mobile,
        graphicCode = uiState.graphicCode,
        smsCode = uiState.smsCode,
        password = uiState.password,
        confirmPassword = uiState.confirmPassword,
        imageCaptcha = uiState.imageCaptcha,
        smsCountdown = uiState.smsCountdown,
        isSendingSms = uiState.isSendingSms,
        isSubmitting = uiState.isSubmitting,
        onMobileChange = viewModel::onMobileChange,
        onGraphicCodeChange = viewModel::onGraphicCodeChange,
        onSmsCodeChange = viewModel::onSmsCodeChange,
        onPasswordChange = viewModel::onPasswordChange,
        onConfirmPasswordChange = viewModel::onConfirmPasswordChange,
        onRefreshImageCaptcha = viewModel::onRefreshImageCaptcha,
        onSendSmsCode = viewModel::onSendSmsCode,
        onSubmit = viewModel::onSubmitChangePassword,
        onNavigateBack = { AppNavigator.navigateUp() }
    )
}

@Composable
fun ChangePasswordContent(
    mobile: String,
    graphicCode: String,
    smsCode: String,
    password: String,
    confirmPassword: String,
    imageCaptcha: String,
    smsCountdown: Int,
    isSendingSms: Boolean,
    isSubmitting: Boolean,
    onMobileChange: (String) -> Unit,
    onGraphicCodeChange: (String) -> Unit,
    onSmsCodeChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onRefreshImageCaptcha: () -> Unit,
    onSendSmsCode: () -> Unit,
    onSubmit: () -> Unit,
    onNavigateBack: () -> Unit
) {
    // The visibility toggles are local UI state kept with remember, so they survive recomposition
    // but not a configuration change or leaving the screen. Each password field has its own
    // toggle.
    val passwordVisible = remember { mutableStateOf(false) }
    val confirmPasswordVisible = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // The outer column stacks three parts from top to bottom on the login page background: the top
    // bar, the scrolling form and the fixed footer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LoginColors.currentPageBackground)
    ) {
        ChangePasswordTopBar(onBackClick = onNavigateBack)

        // weight(1f) gives the form all the height left after the top bar and footer, so only the
        // form scrolls while the submit button stays in place. verticalScroll comes before
        // padding, so the padding scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(
                    start = dimensionResource(DimenIds.dp_20),
                    top = dimensionResource(DimenIds.dp_20),
                    end = dimensionResource(DimenIds.dp_20)
                )
        ) {
            LoginTextField(
                value = mobile,
                onValueChange = onMobileChange,
                placeholder = "请输入绑定手机号",
                iconRes = DrawableIds.login_telephone_icon,
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
            )

            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_10)))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The captcha field takes whatever row width is left after the fixed spacer and
                // the captcha image.
                LoginTextField(
                    value = graphicCode,
                    onValueChange = onGraphicCodeChange,
                    placeholder = "请输入图形验证码",
                    iconRes = DrawableIds.login_graphic_code_icon,
                    modifier = Modifier.weight(1f)
                )

                Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_8)))

                // CaptchaImage receives imageCaptcha from state and the same refresh handler that
                // the route calls once on entry.
                CaptchaImage(imageCaptcha, onRefreshImageCaptcha)
            }

            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_10)))

            LoginTextField(
                value = password,
                onValueChange = onPasswordChange,
                placeholder = "请输入新密码（8-20位字符）",
                iconRes = DrawableIds.login_password_icon,
                modifier = Modifier.fillMaxWidth(),
                isPassword = true,
                passwordVisible = passwordVisible.value,
                onPasswordVisibleToggle = { passwordVisible.value = !passwordVisible.value }
            )

            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_10)))

            LoginTextField(
                value = confirmPassword,
                onValueChange = onConfirmPasswordChange,
                placeholder = "请再次确认密码",
                iconRes = DrawableIds.login_confirm_password_icon,
                modifier = Modifier.fillMaxWidth(),
                isPassword = true,
                passwordVisible = confirmPasswordVisible.value,
                onPasswordVisibleToggle = { confirmPasswordVisible.value = !confirmPasswordVisible.value }
            )

            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_10)))

            LoginTextField(
                value = smsCode,
                onValueChange = onSmsCodeChange,
                placeholder = "请输入短信验证码",
                iconRes = DrawableIds.login_message_code_icon,
                modifier = Modifier.fillMaxWidth(),
                trailingWidth = dimensionResource(DimenIds.dp_52),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                trailingIcon = {
                    SmsVerificationCodeButton(
                        countdown = smsCountdown,
                        isEnabled = smsCountdown == 0 && !isSendingSms,
                        onClick = onSendSmsCode
                    )
                }
            )

            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_24)))
        }

        // The footer sits outside the scrolling column, and navigationBarsPadding keeps the button
        // above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(
                    start = dimensionResource(DimenIds.dp_16),
                    top = dimensionResource(DimenIds.dp_32),
                    end = dimensionResource(DimenIds.dp_16),
                    bottom = dimensionResource(DimenIds.dp_24)
                )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Color.Unspecified as the tint draws the drawable in its own colours instead of a
                // single tint.
                Icon(
                    painter = painterResource(DrawableIds.pwd_change_tip_icon),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(DimenIds.dp_14)),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_6)))

                // Tells the user they must log in again after a successful change, which matches
                // the success effect that clears the login.
                Text(
                    text = "修改成功后将需要重新登录账号",
                    color = Color(0xFF737373),
                    fontSize = fontSizeResource(DimenIds.sp_12)
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_12)))

            // While isSubmitting is true, the button is drawn at 40% alpha and clickable is
            // disabled, so repeated taps cannot start a second submission. clip comes before
            // background so the fill follows the rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(DimenIds.dp_48))
                    .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_12)))
                    .background(
                        if (isSubmitting) {
                            LoginColors.currentLoginButtonBackground.copy(alpha = 0.4f)
                        } else {
                            LoginColors.currentLoginButtonBackground
                        }
                    )
                    .clickable(enabled = !isSubmitting) { onSubmit() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "确认修改",
                    color = Color(0xFF0A0A0A),
                    fontSize = fontSizeResource(DimenIds.sp_14),
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

@Composable
fun ChangePasswordTopBar(
    onBackClick: () -> Unit
) {
    // statusBarsPadding comes before height, so the bar is the status-bar inset plus 44dp tall and
    // its content sits below the status bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(dimensionResource(DimenIds.dp_44))
            .padding(horizontal = dimensionResource(DimenIds.dp_16))
    ) {
        Icon(
            painter = painterResource(DrawableIds.return_icon),
            contentDescription = "返回",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(dimensionResource(DimenIds.dp_24))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBackClick
                ),
            tint = Color.Unspecified
        )

        // The title is centred in the whole bar, whatever the width of the back icon.
        Text(
            text = "修改密码",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = fontSizeResource(DimenIds.sp_18),
            fontWeight = FontWeight.Medium
        )
    }
}

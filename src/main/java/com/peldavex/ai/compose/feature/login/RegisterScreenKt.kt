/*
 * Builds the registration form: a route composable wires view-model state and callbacks into a
 * screen composable that draws the fields. RegisterRoute collects the view model's uiState,
 * refreshes the image captcha once, and starts collecting register effects. It then passes every
 * field value and handler down to RegisterScreen, which holds only the two password-visibility
 * flags itself. RegisterScreen also injects SystemConfigState, refreshes it when needed, and uses
 * its invite reward value in the invite-code hint. Each edit or tap goes back to the view model
 * through a callback, and the screen redraws from the next uiState.
 */
package com.peldavex.ai.compose.feature.login

import androidx.compose.foundation.background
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.SystemConfigState
import com.peldavex.ai.compose.feature.login.component.AgreementCheckbox
import com.peldavex.ai.compose.feature.login.component.CaptchaImage
import com.peldavex.ai.compose.feature.login.component.LoginBackgroundColor
import com.peldavex.ai.compose.feature.login.component.LoginButton
import com.peldavex.ai.compose.feature.login.component.LoginHeader
import com.peldavex.ai.compose.feature.login.component.LoginTextField
import com.peldavex.ai.compose.feature.login.component.SmsCountdownButton
import com.peldavex.ai.compose.feature.login.component.TopBar
import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.resources.DimenIds
import app.resources.DrawableIds

@Composable
internal fun RegisterRoute(viewModel: RegisterViewModel = koinViewModel()) {
    // Delegated through collectAsState, so each new uiState emission recomposes the route and
    // passes fresh values down to RegisterScreen.
    val state by viewModel.uiState.collectAsState()
    // A Unit key runs this once when the route enters composition, not on every recomposition, so
    // a new captcha is fetched only on first display or when the user taps the image.
    LaunchedEffect(Unit) {
        viewModel.refreshImageCaptcha()
    }
    // Kept in its own effect, so a long-running collection here cannot hold up the captcha refresh
    // in the effect above; both are cancelled when the route leaves composition.
    LaunchedEffect(Unit) {
        collectRegisterEffects(viewModel)
    }
    // The mobile and password handlers go through LoginInputHandler with the view model and an int
    // argument, while the other fields bind directly to view-model methods.
    RegisterScreen(
        mobile = state.mobile,
        graphicCode = state.graphicCode,
        smsCode = state.smsCode,
        password = state.password,
        confirmPassword = state.confirmPassword,
        inviteCode = state.inviteCode,
        imageCaptcha = state.imageCaptcha,
        smsCountdown = state.smsCountdown,
        isSendingSms = state.isSendingSms,
        isSubmitting = state.isSubmitting,
        agreed = state.agreed,
        onMobileChange = LoginInputHandler(viewModel, 0),
        onGraphicCodeChange = viewModel::onGraphicCodeChange,
        onSmsCodeChange = viewModel::onSmsCodeChange,
        onPasswordChange = LoginInputHandler(viewModel, 1),
        onConfirmPasswordChange = viewModel::onConfirmPasswordChange,
        onInviteCodeChange = viewModel::onInviteCodeChange,
        onRefreshImageCaptcha = viewModel::refreshImageCaptcha,
        onSendSmsCode = viewModel::sendSmsCode,
        onToggleAgree = viewModel::toggleAgree,
        onSubmit = viewModel::onSubmit,
        onNavigateBack = { AppNavigator.navigateUp() },
    )
}

@Composable
fun RegisterScreen(
    mobile: String,
    graphicCode: String,
    smsCode: String,
    password: String,
    confirmPassword: String,
    inviteCode: String,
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
    onInviteCodeChange: (String) -> Unit,
    onRefreshImageCaptcha: () -> Unit,
    onSendSmsCode: () -> Unit,
    onToggleAgree: () -> Unit,
    onSubmit: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Visibility flags live only in this composable, so they do not reach the view model and reset
    // to hidden if the screen leaves composition.
    var showPwd by remember { mutableStateOf(false) }
    var showConf by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // Resolved from Koin on each composition rather than taken as a parameter, so the invite hint
    // follows shared config state outside this screen's own inputs.
    val systemConfigState: SystemConfigState = koinInject()
    val inviteRewardCoins by systemConfigState.inviteRewardCoins.collectAsState()
    // Refreshes only when the config asks for it or has no data yet; with hasData true and
    // shouldRefresh false, no request is made.
    LaunchedEffect(Unit) {
        if (systemConfigState.shouldRefresh || !systemConfigState.hasData) {
            systemConfigState.refresh()
        }
    }

    // The outer column fills the screen, and the weighted middle column takes whatever height the
    // top bar and agreement row leave, so only the form scrolls and the agreement stays pinned at
    // the bottom.
    Column(modifier = Modifier.fillMaxSize().background(LoginBackgroundColor)) {
        TopBar(title = "注册新账号", onBack = onNavigateBack)
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(dimensionResource(DimenIds.dp_38)))
            // The letter-spacing-like size comes from a dimen resource in dp and is turned into sp
            // inside the current Density, so the resulting text unit follows the device's density.
            LoginHeader(
                dimensionResource(DimenIds.dp_4),
                with(LocalDensity.current) { dimensionResource(DimenIds.sp_11).toSp() },
            )
            Spacer(Modifier.height(dimensionResource(DimenIds.dp_50)))
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(DimenIds.dp_20)),
            ) {
                LoginTextField(
                    value = mobile,
                    onValueChange = onMobileChange,
                    hint = "请输入手机号",
                    leadingIconRes = DrawableIds.login_telephone_icon,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(dimensionResource(DimenIds.dp_10)))
                // The code field has weight 1, so it takes the row width left after the 8dp spacer
                // and the captcha image.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LoginTextField(
                        value = graphicCode,
                        onValueChange = onGraphicCodeChange,
                        hint = "请输入图形验证码",
                        modifier = Modifier.weight(1f),
                        leadingIconRes = DrawableIds.login_graphic_code_icon,
                    )
                    Spacer(Modifier.width(dimensionResource(DimenIds.dp_8)))
                    // Tapping the image calls the same refresh the route runs on entry, replacing
                    // the captcha shown.
                    CaptchaImage(imageCaptcha, onRefreshImageCaptcha)
                }
                Spacer(Modifier.height(dimensionResource(DimenIds.dp_10)))
                // The send button sits inside the field; it gets the countdown seconds and the
                // sending flag, and sending itself is left to the view model's sendSmsCode.
                LoginTextField(
                    value = smsCode,
                    onValueChange = onSmsCodeChange,
                    hint = "请输入短信验证码",
                    leadingIconRes = DrawableIds.login_message_code_icon,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth(),
                    trailingContent = {
                        SmsCountdownButton(
                            seconds = smsCountdown,
                            isLoading = isSendingSms,
                            onSendClick = onSendSmsCode,
                        )
                    },
                )
                Spacer(Modifier.height(dimensionResource(DimenIds.dp_10)))
                // The hint names an 8 to 20 character range, but this composable applies no length
                // check; whatever is typed goes straight to onPasswordChange.
                LoginTextField(
                    value = password,
                    onValueChange = onPasswordChange,
                    hint = "请设置密码（8-20位字符）",
                    leadingIconRes = DrawableIds.login_password_icon,
                    modifier = Modifier.fillMaxWidth(),
                    isPassword = true,
                    passwordVisible = showPwd,
                    onTogglePassword = { showPwd = !showPwd },
                )
                Spacer(Modifier.height(dimensionResource(DimenIds.dp_10)))
                // Uses its own flag, so toggling visibility here leaves the first password field
                // as it is.
                LoginTextField(
                    value = confirmPassword,
                    onValueChange = onConfirmPasswordChange,
                    hint = "请再次确认密码",
                    leadingIconRes = DrawableIds.login_confirm_password_icon,
                    modifier = Modifier.fillMaxWidth(),
                    isPassword = true,
                    passwordVisible = showConf,
                    onTogglePassword = { showConf = !showConf },
                )
                Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_10)))
                LoginTextField(
                    value = inviteCode,
                    onValueChange = onInviteCodeChange,
                    hint = if (inviteRewardCoins.isBlank()) "输入邀请码（选填）" else "输入邀请码可获${inviteRewardCoins}金币（选填）",
                    leadingIconRes = DrawableIds.login_invitation_code_icon,
                    modifier = Modifier.fillMaxWidth(),
                    endPadding = dimensionResource(DimenIds.dp_52),
                )
            }
            Spacer(Modifier.height(dimensionResource(DimenIds.dp_64)))
            // Disabled while isSubmitting is true, so repeated taps cannot send another submit
            // while one is in progress; the agreed flag is not part of this check.
            LoginButton(
                text = "注册并登录",
                enabled = !isSubmitting,
                onClick = onSubmit,
                modifier = Modifier.padding(horizontal = dimensionResource(DimenIds.dp_20)),
            )
            Spacer(Modifier.height(dimensionResource(DimenIds.dp_24)))
        }
        // The new checked value from the checkbox is ignored and onToggleAgree is called instead,
        // so the view model flips its own agreed state and the checkbox shows it on the next
        // uiState.
        AgreementCheckbox(
            checked = agreed,
            onCheckedChange = { onToggleAgree() },
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(
                    horizontal = dimensionResource(DimenIds.dp_16),
                    vertical = dimensionResource(DimenIds.dp_16),
                ),
            onUserAgreementClick = {},
            onPrivacyPolicyClick = {},
        )
    }
}

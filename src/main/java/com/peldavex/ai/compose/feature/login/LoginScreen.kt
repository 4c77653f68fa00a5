/*
 * Builds the login page in two layers: LoginRoute reads LoginViewModel state, starts effect
 * collection and turns every UI event into a LoginAction or a navigation call, while LoginScreen
 * only draws the values it is given and reports edits through callbacks. Form data goes up to the
 * ViewModel through handleIntent and comes back down as new state, so a field changes only after
 * the ViewModel publishes the updated value. The screen splits vertically into a weighted
 * scrolling area holding the title, inputs, recovery link and buttons, and an agreement row fixed
 * below it.
 */
package com.peldavex.ai.compose.feature.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import com.peldavex.ai.compose.feature.login.component.CommonTitle
import com.peldavex.ai.compose.feature.login.component.LoginAgreementRow
import com.peldavex.ai.compose.feature.login.component.LoginColors
import com.peldavex.ai.compose.feature.login.component.LoginPhoneInput
import com.peldavex.ai.compose.feature.login.component.LoginPrimaryButton
import com.peldavex.ai.compose.feature.login.viewmodel.LoginViewModel
import org.koin.androidx.compose.koinViewModel
import app.resources.DimenIds
import app.resources.DrawableIds
import app.signup.LoginAction
import auth.ForgotPasswordRoute
import auth.RegisterRoute
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.WebPageRoutes.WebPage
import dimens.textSizeResource

/**
 * Collects the ViewModel state and forwards user actions as LoginAction intents; LoginScreen
 * itself holds no form data.
 */
@Composable
fun LoginRoute(
    viewModel: LoginViewModel = koinViewModel(),
) {
    // collectAsState is called without an initial value, which requires a StateFlow; reading
    // state.value in the LoginScreen arguments makes LoginRoute recompose on each new state.
    val state = viewModel.state.collectAsState()

    // Keyed on Unit, the effects are collected from when the route enters composition, not
    // restarted on each recomposition; collection starts again if the route leaves and re-enters.
    LaunchedEffect(Unit) {
        collectLoginEffects(viewModel)
    }

    // Register and forgot-password navigation go straight to AppNavigator rather than through the
    // ViewModel, so no LoginAction is sent for them.
    LoginScreen(
        mobile = state.value.mobile,
        password = state.value.password,
        agreed = state.value.agreed,
        isSubmitting = state.value.isSubmitting,
        onMobileChange = { viewModel.handleIntent(LoginAction.ChangeMobile(it)) },
        onPasswordChange = { viewModel.handleIntent(LoginAction.ChangePassword(it)) },
        onToggleAgree = { viewModel.handleIntent(LoginAction.ToggleAgree) },
        onSubmit = { viewModel.handleIntent(LoginAction.Submit) },
        onNavigateToRegister = { AppNavigator.navigate(RegisterRoute) },
        onNavigateToForgotPassword = { AppNavigator.navigate(ForgotPasswordRoute) }
    )
}

/**
 * Holds no form data of its own, so a caller that ignores onMobileChange or onPasswordChange
 * leaves that field frozen at the value it passed.
 */
@Composable
fun LoginScreen(
    mobile: String,
    password: String,
    agreed: Boolean,
    isSubmitting: Boolean,
    onMobileChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onToggleAgree: () -> Unit,
    onSubmit: () -> Unit,
    onNavigateToRegister: () -> Unit,
    onNavigateToForgotPassword: () -> Unit
) {
    // Remembered so the scroll offset survives recomposition when new state arrives.
    val scrollState = rememberScrollState()
    // Password visibility is kept locally, not in the ViewModel, so it starts hidden and resets if
    // LoginScreen leaves composition.
    var passwordVisible by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LoginColors.ColorBackground)
    ) {
        // weight(1f) gives this column all height the agreement row leaves free, keeping that row
        // pinned at the bottom while only this part scrolls; statusBarsPadding comes after
        // verticalScroll, so the inset is part of the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(dimensionResource(DimenIds.dp_123)))

            CommonTitle(
                dimensionResource(DimenIds.dp_10),
                textSizeResource(DimenIds.sp_12),
                null
            )

            Spacer(Modifier.height(dimensionResource(DimenIds.dp_60)))

            // Both inputs share this dp_20 horizontal padding, the same inset the two buttons
            // below use.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(DimenIds.dp_20))
            ) {
                // 手机号输入框
                LoginPhoneInput(
                    value = mobile,
                    onValueChange = onMobileChange,
                    label = "请输入手机号",
                    iconRes = DrawableIds.login_telephone_icon,
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                )

                // The password field below reuses LoginPhoneInput with isPassword set, and its eye
                // toggle flips the local passwordVisible rather than sending an intent.
                Spacer(Modifier.height(dimensionResource(DimenIds.dp_10)))

                // 密码输入框
                LoginPhoneInput(
                    value = password,
                    onValueChange = onPasswordChange,
                    label = "请输入密码",
                    iconRes = DrawableIds.login_password_icon,
                    modifier = Modifier.fillMaxWidth(),
                    isPassword = true,
                    passwordVisible = passwordVisible,
                    onTogglePasswordVisible = { passwordVisible = !passwordVisible }
                )
            }

            Spacer(Modifier.height(dimensionResource(DimenIds.dp_30)))

            // 找回密码提示
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The hint and the link sit in one centred Row, separated by a dp_2 gap.
                Text(
                    text = "密码一直错误？",
                    color = LoginColors.ColorHint,
                    fontSize = textSizeResource(DimenIds.sp_12)
                )

                Spacer(Modifier.width(dimensionResource(DimenIds.dp_2)))

                // Only this link text is clickable; unlike the buttons it has no isSubmitting
                // check, so it navigates even during a submit.
                Text(
                    text = "找回密码",
                    modifier = Modifier.clickable { onNavigateToForgotPassword() },
                    color = Color.White,
                    fontSize = textSizeResource(DimenIds.sp_12),
                    textDecoration = TextDecoration.Underline
                )
            }

            // Both buttons below get enabled = !isSubmitting, so neither Submit nor Register
            // navigation can be triggered again while a login request is marked in progress.
            Spacer(Modifier.height(dimensionResource(DimenIds.dp_80)))

            // 登录按钮
            LoginPrimaryButton(
                text = "登录",
                onClick = onSubmit,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(DimenIds.dp_20)),
                enabled = !isSubmitting
            )

            // 注册按钮
            LoginPrimaryButton(
                text = "注册",
                onClick = onNavigateToRegister,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(DimenIds.dp_20)),
                isPrimary = false,
                enabled = !isSubmitting
            )

            // The agreement row follows outside the scrolling column; its terms and privacy links
            // strip the trailing slash from the base address before appending the page path, so
            // exactly one slash joins them, and they open a WebPage route directly.
            Spacer(Modifier.height(dimensionResource(DimenIds.dp_24)))
        }

        // 协议勾选
        LoginAgreementRow(
            agreed = agreed,
            onToggleAgree = { onToggleAgree.invoke() },
            modifier = Modifier.fillMaxWidth().navigationBarsPadding()
                .padding(
                    horizontal = dimensionResource(DimenIds.dp_16),
                    vertical = dimensionResource(DimenIds.dp_16)
                ),
            onToTerm = { AppNavigator.navigate(WebPage("用户协议", "https://app.example/".trim().trimEnd('/') + "/user_protocol.html")) },
            onToPrivacy = { AppNavigator.navigate(WebPage("隐私政策", "https://app.example/".trim().trimEnd('/') + "/privacy_protocol.html")) }
        )
    }
}

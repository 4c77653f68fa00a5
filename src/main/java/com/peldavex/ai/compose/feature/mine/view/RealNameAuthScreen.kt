/*
 * Builds a Compose real-name verification screen whose route collects state from
 * RealNameAuthViewModel, starts one status load and passes that state with callbacks to a
 * stateless content composable. The content shows either a success view or a form, chosen by
 * uiState.isSuccess. The form stacks a scrollable header and two input fields beneath an agreement
 * line and submit button pinned to the bottom. Text edits go up through onRealNameChange and
 * onIdCardChange, so the fields only show what comes back in the state. Both the keyboard Done
 * action and the submit button hide the soft keyboard before calling onSubmit, and the error flags
 * in the state drive the red styling and hint texts.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.ai.compose.core.resources.R
import com.peldavex.ai.compose.feature.mine.viewModel.RealNameAuthViewModel
import com.peldavex.ai.compose.core.navigation.AppNavigator
import org.koin.compose.viewmodel.koinViewModel
import app.screen.UiState as RealNameAuthUiState
import sizing.fontSizeResource

/**
 * 实名认证 Route（注入 ViewModel、收集状态）
 */
@Composable
fun RealNameAuthRoute(
    viewModel: RealNameAuthViewModel = koinViewModel()
) {
    // collectAsState turns the view model's userState flow into Compose state, so each new
    // RealNameAuthUiState recomposes the content below. It is the only state this screen reads,
    // even though its name differs from the type it holds.
    val userState by viewModel.state.collectAsState()
    val context = LocalContext.current

    // Keyed on the view model instance, so loadVerifyStatus runs once when the route enters
    // composition. It runs again only if a different view model instance is passed in, never on
    // ordinary recompositions.
    LaunchedEffect(viewModel) {
        viewModel.loadVerifyStatus()
    }
    LaunchedEffect(viewModel) {
        collectRealNameNotices(viewModel)
    }

    // The method references send every edit straight to the view model. Because the text fields
    // are controlled by uiState, whatever value the view model stores is what the field shows.
    RealNameAuthContent(
        uiState = userState,
        onBack = { AppNavigator.navigateUp() },
        onUserAgreement = {},
        onPrivacyPolicy = {},
        onRealNameChange = viewModel::onRealNameChange,
        onIdCardChange = viewModel::onIdCardChange,
        onSubmit = {
            viewModel.submit()
        }
    )
}

/**
 * 实名认证内容（纯 UI，无 ViewModel 依赖）
 */
@Composable
fun RealNameAuthContent(
    uiState: RealNameAuthUiState,
    onBack: () -> Unit,
    onUserAgreement: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onRealNameChange: (String) -> Unit,
    onIdCardChange: (String) -> Unit,
    onSubmit: () -> Unit
) {
    // Enables the submit button only when both fields hold non-whitespace text and no submission
    // is running. Example: realName "张三" with idCardNumber "   " gives false, because isNotBlank
    // ignores spaces. While isSubmitting is true the button stays disabled, which blocks repeated
    // taps. Format is not checked here. Only the button reads this value; the keyboard Done path
    // calls onSubmit directly.
    val isFormFilled = uiState.realName.isNotBlank() && uiState.idCardNumber.isNotBlank() && !uiState.isSubmitting
    // Can be null when no software keyboard controller is available, which is why the hide calls
    // below use safe calls.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Applies status bar and navigation bar insets at the root, so the top bar and the pinned
    // bottom section stay clear of the system bars in both views.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // The top bar sits outside the isSuccess branch, so it stays visible in both the form view
        // and the success view.
        RealNameTopBar(onBack = onBack)

        // The success view replaces the whole form, agreement section included. Its done button is
        // wired to onBack, so finishing and going back fire the same callback.
        if (uiState.isSuccess) {
            // ── 认证成功视图 ──
            VerifySuccessContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onDone = onBack
            )
        } else {
            // ── 正常表单视图 ──
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Scrolls on its own, under the AgreementSection that the enclosing Box draws on
                // top of it at the bottom. Content near the end can therefore pass beneath that
                // opaque section.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp_16),
                            vertical = dimensionResource(R.dimen.dp_12)
                        )
                ) {
                    // ── 顶部提示区 ──
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
                    // dimensionResource returns a Dp, and .value.sp reuses that number as an sp
                    // size. The text then follows the user's font scale like any other sp value.
                    Text(
                        text = "身份信息核验",
                        color = Color(0xFFE5E1E4),
                        fontSize = fontSizeResource(R.dimen.sp_18),
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.45.sp
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
                    // The subtitle is dimmed through copy(alpha) on a fixed colour, and its line
                    // height comes from a larger sp resource than its font size so wrapped lines
                    // get extra spacing.
                    Text(
                        text = "请填写真实身份信息以完成探员认证，信息将受加密保护",
                        color = Color(0xFFD2C5B2).copy(alpha = 0.8f),
                        fontSize = fontSizeResource(R.dimen.sp_12),
                        fontWeight = FontWeight.Normal,
                        lineHeight = fontSizeResource(R.dimen.sp_18)
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))

                    // ── 输入区：姓名 + 身份证号 ──
                    IdentityInputFields(
                        realName = uiState.realName,
                        onRealNameChange = onRealNameChange,
                        isRealNameError = uiState.isRealNameError,
                        idCardNumber = uiState.idCardNumber,
                        onIdCardChange = onIdCardChange,
                        isIdCardError = uiState.isIdCardError,
                        onTrailingAction = {
                            // 收起键盘后提交
                            keyboardController?.hide()
                            onSubmit()
                        }
                    )
                    // Trailing space at the end of the scrolled column, so the last field can
                    // scroll a little further up.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_32)))
                }

                // ── 底部协议同意区 + 提交按钮 ──
                AgreementSection(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    isAgreed = isFormFilled,
                    onUserAgreement = onUserAgreement,
                    onPrivacyPolicy = onPrivacyPolicy,
                    onSubmit = {
                        // 收起键盘后提交
                        keyboardController?.hide()
                        onSubmit()
                    }
                )
            }
        }
    }
}

/**
 * 底部协议 + 提交按钮
 */
@Composable
fun AgreementSection(
    modifier: Modifier,
    isAgreed: Boolean,
    onUserAgreement: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onSubmit: () -> Unit
) {
    // The opaque background matches the screen colour, so form content scrolling beneath this
    // pinned section is hidden rather than showing through.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFF121212))
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_24)
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The plain style and the link style share size and weight and differ only in colour, so
        // the links stand out without changing the line metrics.
        val normalStyle = SpanStyle(
            color = Color(0xFF737373),
            fontSize = fontSizeResource(R.dimen.sp_12),
            fontWeight = FontWeight.Medium
        )
        val linkStyle = SpanStyle(
            color = Color(0xFFBF996F),
            fontSize = fontSizeResource(R.dimen.sp_12),
            fontWeight = FontWeight.Medium
        )

        // ── 协议勾选行 ──
        val agreementText = buildAnnotatedString {
            // buildAnnotatedString joins plain runs and link runs in order. Each withLink wraps
            // only the text appended inside its block, so only the bracketed titles can be tapped.
            withStyle(normalStyle) {
                append("实名即代表您已阅读并且同意")
            }
            // The tag only labels the annotation. Taps are routed through linkInteractionListener,
            // which ignores its link argument and calls onUserAgreement.
            withLink(
                LinkAnnotation.Clickable(
                    tag = "real_name_user_agreement",
                    styles = TextLinkStyles(style = linkStyle),
                    linkInteractionListener = { onUserAgreement() }
                )
            ) {
                append("《用户协议》")
            }
            withStyle(normalStyle) {
                append("与")
            }
            // Same pattern as the first link, but a tap on this span calls onPrivacyPolicy.
            withLink(
                LinkAnnotation.Clickable(
                    tag = "real_name_privacy",
                    styles = TextLinkStyles(style = linkStyle),
                    linkInteractionListener = { onPrivacyPolicy() }
                )
            ) {
                append("《隐私政策》")
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check icon has no click handler, no content description and a fixed tint, so it
            // does not react to taps and carries no state of its own.
            Icon(
                painter = painterResource(id = R.drawable.ic_realname_agreement_check),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_14)),
                tint = Color(0xFF737373)
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
            // weight(1f, fill = false) lets the text take only the width it needs, up to the space
            // left after the icon. Short text stays centred next to the icon, and long text wraps
            // instead of pushing the icon out.
            Text(
                text = agreementText,
                modifier = Modifier.weight(1f, fill = false),
                fontSize = fontSizeResource(R.dimen.sp_12),
                textAlign = TextAlign.Center
            )
        }

        // ── 提交实名认证按钮 ──
        val interaction = remember { MutableInteractionSource() }
        // Styled and enabled from isAgreed, which RealNameAuthContent fills with its form-filled
        // flag. When it is false, the background drops to half alpha and clickable(enabled =
        // false) ignores taps. indication = null removes the ripple, so the alpha change is the
        // only visual feedback, and this clickable overload needs the remembered interaction
        // source.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_48))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .background(if (!isAgreed) Color(0xFFBF996F).copy(alpha = 0.5f) else Color(0xFFBF996F))
                .clickable(interactionSource = interaction, indication = null, enabled = isAgreed, onClick = onSubmit),
            contentAlignment = Alignment.Center
        ) {
            // The label colour is fixed and does not follow the enabled state; only the background
            // alpha signals whether the button is disabled.
            Text(
                text = "提交实名认证",
                color = Color(0xFF0A0A0A),
                fontSize = fontSizeResource(R.dimen.sp_14),
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * 身份信息输入区（姓名 + 身份证号）
 */
@Composable
fun IdentityInputFields(
    realName: String,
    onRealNameChange: (String) -> Unit,
    isRealNameError: Boolean,
    idCardNumber: String,
    onIdCardChange: (String) -> Unit,
    isIdCardError: Boolean,
    onTrailingAction: () -> Unit
) {
    // Modifier order matters here. The shadow is drawn first, then clip trims the background and
    // border to the same rounded shape. The padding comes last, so it insets the fields inside the
    // border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = dimensionResource(R.dimen.dp_8),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12)),
                ambientColor = Color.Black.copy(alpha = 0.1f),
                spotColor = Color.Black.copy(alpha = 0.1f)
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(Color(0xFF201F21))
            .border(
                dimensionResource(R.dimen.dp_1),
                Color(0xFF4E4537).copy(alpha = 0.3f),
                RoundedCornerShape(dimensionResource(R.dimen.dp_12))
            )
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
    ) {
        // ── 真实姓名输入 ──
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6))
        ) {
            // SpaceBetween keeps the label at the start and pushes the optional error badge to the
            // far end of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "真实姓名",
                    color = Color(0xFFE5E1E4),
                    fontSize = fontSizeResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium
                )
                // The badge appears only when the caller sets isRealNameError. No validation
                // happens in this composable; it only shows the flag it receives.
                if (isRealNameError) {
                    Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2)), verticalAlignment = Alignment.CenterVertically) {
                        Icon(painter = painterResource(id = R.drawable.ic_realname_error_format), contentDescription = null, modifier = Modifier.size(dimensionResource(R.dimen.dp_12)), tint = Color(0xFFF87171))
                        Text(text = "格式有误", color = Color(0xFFF87171), fontSize = fontSizeResource(R.dimen.sp_11), fontWeight = FontWeight.Medium)
                    }
                }
            }
            // The background, border and (below) icon tint all read the same isRealNameError flag,
            // so the field's error styling always changes together.
            Box(
                modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_48))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                    .background(if (isRealNameError) Color(0xFF24181A) else Color(0xFF121212))
                    .border(
                        dimensionResource(R.dimen.dp_1),
                        if (isRealNameError) Color(0xFFEF4444).copy(alpha = 0.7f) else Color(0xFF4E4537).copy(alpha = 0.4f),
                        RoundedCornerShape(dimensionResource(R.dimen.dp_8))
                    )
                    .padding(horizontal = dimensionResource(R.dimen.dp_16)),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_realname_user), contentDescription = null, modifier = Modifier.size(dimensionResource(R.dimen.dp_16)), tint = if (isRealNameError) Color(0xFFB73D3B) else Color(0xFF9B8F7E))
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_12)))
                    // Controlled field: it shows the caller's realName and reports each edit
                    // through onRealNameChange, so typed text appears only once the new state
                    // comes back. No keyboardActions are given, so ImeAction.Next falls back to
                    // Compose's default handling. The decoration box draws the placeholder only
                    // while realName is empty, then draws innerTextField on top of it.
                    BasicTextField(
                        value = realName,
                        onValueChange = onRealNameChange,
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(color = Color.White, fontSize = fontSizeResource(R.dimen.sp_14), fontWeight = FontWeight.Medium),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                        singleLine = true,
                        cursorBrush = SolidColor(Color(0xFFBF996F)),
                        decorationBox = { innerTextField -> Box { if (realName.isEmpty()) Text("与身份证保持一致", color = Color(0xFF9B8F7E), fontSize = 14.sp); innerTextField() } }
                    )
                }
            }
        }

        // ── 身份证号码输入 ──
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6))
        ) {
            // Same label and badge layout as the name field, driven by isIdCardError instead.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "身份证号码",
                    color = Color(0xFFE5E1E4),
                    fontSize = fontSizeResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium
                )
                // Shown only when the caller sets isIdCardError; the checksum message further down
                // uses the same flag.
                if (isIdCardError) {
                    Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2)), verticalAlignment = Alignment.CenterVertically) {
                        Icon(painter = painterResource(id = R.drawable.ic_realname_error_format), contentDescription = null, modifier = Modifier.size(dimensionResource(R.dimen.dp_12)), tint = Color(0xFFF87171))
                        Text(text = "格式有误", color = Color(0xFFF87171), fontSize = fontSizeResource(R.dimen.sp_11), fontWeight = FontWeight.Medium)
                    }
                }
            }
            // The error styling mirrors the name field, with background, border and icon tint all
            // keyed on isIdCardError.
            Box(
                modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_48))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                    .background(if (isIdCardError) Color(0xFF24181A) else Color(0xFF121212))
                    .border(
                        dimensionResource(R.dimen.dp_1),
                        if (isIdCardError) Color(0xFFEF4444).copy(alpha = 0.7f) else Color(0xFF4E4537).copy(alpha = 0.4f),
                        RoundedCornerShape(dimensionResource(R.dimen.dp_8))
                    )
                    .padding(horizontal = dimensionResource(R.dimen.dp_16)),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_realname_idcard), contentDescription = null, modifier = Modifier.size(dimensionResource(R.dimen.dp_16)), tint = if (isIdCardError) Color(0xFFB73D3B) else Color(0xFF9B8F7E))
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_12)))
                    // KeyboardType.Ascii offers letters as well as digits. With singleLine and
                    // ImeAction.Done, the Done key calls onTrailingAction, which in
                    // RealNameAuthContent hides the keyboard and submits. No length limit or
                    // filtering is applied here: the field shows whatever idCardNumber the state
                    // holds.
                    BasicTextField(
                        value = idCardNumber,
                        onValueChange = onIdCardChange,
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(color = Color.White, fontSize = fontSizeResource(R.dimen.sp_14), fontWeight = FontWeight.Medium),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { onTrailingAction() }),
                        singleLine = true,
                        cursorBrush = SolidColor(Color(0xFFBF996F)),
                        decorationBox = { innerTextField -> Box { if (idCardNumber.isEmpty()) Text("连续输入18位完整身份证的号码", color = Color(0xFF9B8F7E), fontSize = 14.sp); innerTextField() } }
                    )
                    // The protection icon is removed in the error state, which gives the text
                    // field a little more width.
                    if (!isIdCardError) {
                        Icon(painter = painterResource(id = R.drawable.ic_realname_protect), contentDescription = "加密保护", modifier = Modifier.size(dimensionResource(R.dimen.dp_16)), tint = Color(0xFF9B8F7E).copy(alpha = 0.6f))
                    }
                }
            }

            // The line under the field switches between the checksum error and the privacy note.
            // Only the ID field has this second line; the name field's error shows only the badge
            // next to its label.
            if (isIdCardError) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.dp_4), vertical = dimensionResource(R.dimen.dp_2)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_realname_error_tip),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                        tint = Color(0xFFF87171)
                    )
                    Text(
                        text = "身份证号校验位不符合国家标准，请输入有效号码",
                        color = Color(0xFFF87171),
                        fontSize = fontSizeResource(R.dimen.sp_11),
                        fontWeight = FontWeight.Medium
                    )
                }
            } else {
                // Uses the same padding as the error row, so the text does not shift horizontally
                // when the error state toggles.
                Text(
                    text = "仅用于身份核验与防沉迷系统，全程加密存储",
                    color = Color(0xFF9B8F7E),
                    fontSize = fontSizeResource(R.dimen.sp_11),
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_4), vertical = dimensionResource(R.dimen.dp_2))
                )
            }
        }
    }
}

/**
 * 认证成功视图
 */
@Composable
fun VerifySuccessContent(
    modifier: Modifier,
    onDone: () -> Unit
) {
    // Fills the weighted area that RealNameAuthContent gives it, so the message column can centre
    // inside it while the done button pins to the bottom.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // offset moves the centred block up after layout, so it sits above true centre without
        // changing the space the other children receive.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .offset(y = -dimensionResource(R.dimen.dp_40)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 成功图标
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_64))
                    .shadow(
                        elevation = dimensionResource(R.dimen.dp_10),
                        shape = CircleShape,
                        ambientColor = Color.Black.copy(alpha = 0.1f),
                        spotColor = Color.Black.copy(alpha = 0.1f)
                    )
                    .clip(CircleShape)
                    .background(Color(0xFF2A2A2C))
                    .border(dimensionResource(R.dimen.dp_1), Color(0xFFFFDEAD).copy(alpha = 0.2f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // This icon has a content description, unlike the decorative icons on the form, so
                // accessibility services announce the success state.
                Icon(
                    painter = painterResource(id = R.drawable.ic_realname_success),
                    contentDescription = "认证成功",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_30)),
                    tint = Color(0xFFFFDEAD)
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_28)))

            Text(
                text = "认证成功",
                color = Color(0xFFE5E1E4),
                fontSize = fontSizeResource(R.dimen.sp_18),
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.45.sp
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))

            Text(
                text = "您的法定身份信息已核验完成",
                color = Color(0xFFD2C5B2),
                fontSize = fontSizeResource(R.dimen.sp_12),
                fontWeight = FontWeight.Medium,
                lineHeight = fontSizeResource(R.dimen.sp_20)
            )
        }

        // ── 底部「完成」按钮 ──
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color(0xFF121212))
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_24)
                )
        ) {
            val interaction = remember { MutableInteractionSource() }
            // Always enabled and without a ripple; a tap calls onDone, which the content
            // composable connects to onBack.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_48))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(Color(0xFFBF996F))
                    .clickable(interactionSource = interaction, indication = null, onClick = onDone),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "完成",
                    color = Color(0xFF0A0A0A),
                    fontSize = fontSizeResource(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * 顶部栏
 */
@Composable
fun RealNameTopBar(
    onBack: () -> Unit
) {
    // Centre alignment puts the title in the middle of the bar. The back button overrides it with
    // align(CenterStart), so the title stays centred on the full width whatever the button's size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_44))
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        contentAlignment = Alignment.Center
    ) {
        val interaction = remember { MutableInteractionSource() }
        // The clip comes before clickable, so the tap area is the same 24dp circle as the icon.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(dimensionResource(R.dimen.dp_24))
                .clip(CircleShape)
                .clickable(interactionSource = interaction, indication = null, onClick = onBack),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.return_icon),
                contentDescription = "返回",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
                tint = Color.White
            )
        }

        // Drawn after the back button, so if the two ever overlap the title is painted on top.
        Text(
            text = "实名认证",
            color = Color.White,
            fontSize = fontSizeResource(R.dimen.sp_18),
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.5.sp
        )
    }
}

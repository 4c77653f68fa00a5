/*
 * Renders the teen mode screens: an intro page with an on/off button, a two-step password setup on
 * a built-in number pad, and a close page that reads digits from the system keyboard.
 * TeenModeRoute gets the view model, collects its uiState and starts collectEffects.
 * TeenModeScreen picks one content composable by uiState.step and turns each user action into a
 * PasswordEvent passed to onIntent. Both password pages draw input through TeenPasswordDots, which
 * only shows four boxes based on the current password length. One-shot effects from the view model
 * become toasts, a tab selection in StateHolder and navigation through AppNavigator.
 */
package com.peldavex.ai.compose.feature.teen.view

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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.peldavex.ai.compose.core.navigation.AppNavigator
import resources.R
import dimens.dimenSp
import theme.scaledDp
import scaling.adaptiveSp as scaledSp
import app.signup.model.PasswordEvent
import app.signup.model.PasswordSetupState
import app.signup.model.TeenModeStep
import com.peldavex.ai.compose.feature.teen.viewmodel.TeenModeViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import com.peldavex.ai.compose.feature.main.model.TopLevelDestination
import app.signup.model.PasswordEffect
import app.screens.HomeDestination
import app.flow.StateHolder
import app.toast.ToastUtil

// ──────────────────────── 色板 ────────────────────────
private val AccentGold = Color(0xFFBF996F)  // 强调色（按钮 / 光标 / 已输入点）
private val PageBg = Color(0xFF121212)      // 根背景
private val TitleText = Color(0xFFF2F0EC)   // 标题文字
private val BodyText = Color(0xFFD1CFCA)    // 正文文字
private val HintText = Color(0xFF9D9BA0)    // 提示文字
private val KeyBg = Color(0xFF201F21)       // 键盘按键底
private val KeyStroke = Color(0xFF2A2A2C)   // 键盘按键描边
private val BoxBg = Color(0xFF1B1B1D)       // 密码格底
private val BoxStroke = Color(0xFF353437)   // 密码格描边
private val DangerRed = Color(0xFFFF5C5C)   // 危险红

/** 青少年模式入口：按开关状态取 ViewModel，收集状态并分发到各子流 */
@Composable
fun TeenModeRoute(enabled: Boolean) {
    // The key includes enabled, so opening the screen with the other flag value gets its own view
    // model instance instead of reusing one built with the old value. parametersOf hands enabled
    // to the view model's Koin definition.
    val vm = koinViewModel<TeenModeViewModel>(key = "teen_mode_$enabled") {
        parametersOf(enabled)
    }
    // Each new uiState value recomposes the screen with the current step and password.
    val state by vm.uiState.collectAsState()
    // Shared holder whose selectedIndex collectEffects writes when teen mode is switched on or
    // off.
    val tabStore = koinInject<StateHolder>()
    // Keyed on vm, so effect collection starts once per view model. It is cancelled when the route
    // leaves composition or vm changes.
    LaunchedEffect(vm) {
        collectEffects(vm, tabStore)
    }
    // Back from the top bar on the intro page is sent as PasswordEvent.Back, the same event the
    // password pages send.
    TeenModeScreen(
        uiState = state,
        onIntent = vm::handleIntent,
        onBack = { vm.handleIntent(PasswordEvent.Back) },
    )
}

/** 按当前步骤分发子流 */
@Composable
fun TeenModeScreen(
    uiState: PasswordSetupState,
    onIntent: (PasswordEvent) -> Unit,
    onBack: () -> Unit,
) {
    // PageBg fills the whole screen behind every step.
    Box(modifier = Modifier.fillMaxSize().background(PageBg)) {
        // Only the step decides which page shows. The chosen page reads the other fields of
        // uiState.
        when (uiState.step) {
            TeenModeStep.INTRO -> TeenIntroContent(
                enabled = uiState.enabled,
                isSubmitting = uiState.isSubmitting,
                onBack = onBack,
                onToggle = { onIntent(PasswordEvent.ClickMainAction) },
            )
            // Both setup steps share one page. isConfirm only swaps the badge, title and hint
            // texts; the dots and number pad stay the same.
            TeenModeStep.SET_FIRST, TeenModeStep.SET_CONFIRM -> TeenSetPasswordContent(
                isConfirm = uiState.step == TeenModeStep.SET_CONFIRM,
                uiState = uiState,
                onBack = { onIntent(PasswordEvent.Back) },
                onKeyPress = { onIntent(PasswordEvent.InputDigit(it)) },
                onDelete = { onIntent(PasswordEvent.DeleteDigit) },
            )
            // The close page reports whole text field values, so they are turned into the same
            // single-digit events the number pad sends. A longer value sends its last character,
            // and anything else sends DeleteDigit. For example, with password "12", field "123"
            // sends InputDigit("3") and field "1" sends DeleteDigit. Reaching four digits and the
            // confirm action both send SubmitClose.
            TeenModeStep.CLOSE -> TeenCloseContent(
                uiState = uiState,
                onBack = { onIntent(PasswordEvent.Back) },
                onPasswordChange = { onIntent(if (it.length > uiState.password.length) PasswordEvent.InputDigit(it.last().toString()) else PasswordEvent.DeleteDigit) },
                onPasswordComplete = { onIntent(PasswordEvent.SubmitClose) },
                onConfirm = { onIntent(PasswordEvent.SubmitClose) },
            )
        }
    }
}

// ──────────────────────── 公共组件 ────────────────────────

/** 顶部栏：左侧返回 + 居中标题 */
@Composable
fun TeenTopBar(title: String, onBack: () -> Unit) {
    // The bar sits below the status bar. The title is centered by contentAlignment while the back
    // button is pinned to the start, so the title stays centered across the full bar width
    // regardless of the button.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(dimensionResource(R.dimen.dp_44))
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        contentAlignment = Alignment.Center,
    ) {
        // The tap target is the 24dp icon box; indication = null removes the press ripple.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(dimensionResource(R.dimen.dp_24))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBack,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(R.drawable.return_icon),
                contentDescription = "返回",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
                tint = Color.White,
            )
        }
        Text(
            title,
            color = Color.White,
            fontSize = dimenSp(R.dimen.sp_18),
            fontWeight = FontWeight.Medium,
            letterSpacing = scaledSp(0.5f),
            lineHeight = scaledSp(28),
        )
    }
}

/** 步骤标签（胶囊底 + 圆点 + 文字） */
@Composable
private fun TeenStepBadge(text: String) {
    // Pill shape: clip and background share CircleShape, and the border uses the same shape so the
    // stroke follows the rounded ends.
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(KeyBg)
            .border(dimensionResource(R.dimen.dp_1), BoxStroke, CircleShape)
            .padding(horizontal = dimensionResource(R.dimen.dp_13), vertical = scaledDp(5)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Small gold dot before the step text.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_6))
                .clip(CircleShape)
                .background(AccentGold)
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
        Text(
            text,
            color = AccentGold,
            fontSize = dimenSp(R.dimen.sp_12),
            fontWeight = FontWeight.Medium,
            letterSpacing = scaledSp(0.3f),
            lineHeight = dimenSp(R.dimen.sp_16),
        )
    }
}

/** 说明条：✦ + 正文 */
@Composable
private fun TeenTipRow(text: String, starColor: Color) {
    // The text takes the remaining width through weight(1f), so long tips wrap beside the star
    // instead of pushing it off.
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            "✦",
            color = starColor,
            fontSize = dimenSp(R.dimen.sp_16),
            lineHeight = scaledSp(22),
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_12)))
        Text(
            text,
            modifier = Modifier.weight(1f),
            color = BodyText,
            fontSize = dimenSp(R.dimen.sp_14),
            lineHeight = dimenSp(R.dimen.sp_24),
        )
    }
}

// ──────────────────────── 介绍页（开启 / 关闭入口）────────────────────────

@Composable
private fun TeenIntroContent(
    enabled: Boolean,
    isSubmitting: Boolean,
    onBack: () -> Unit,
    onToggle: () -> Unit,
) {
    // Three parts: the top bar, a scrollable middle that takes all leftover height, and the bottom
    // button area. Because the middle absorbs the spare height, the button area stays at the
    // bottom even when the tips overflow.
    Column(modifier = Modifier.fillMaxSize()) {
        TeenTopBar("青少年模式", onBack = onBack)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_75)))
            // Tint Unspecified draws the drawable in its own colors. The image switches with
            // enabled.
            Icon(
                painterResource(if (enabled) R.drawable.teen_mode_on_img else R.drawable.teen_mode_off_img),
                contentDescription = null,
                modifier = Modifier.size(scaledDp(144)),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.height(scaledDp(37)))
            Text(
                if (enabled) "青少年模式已开启" else "青少年模式未开启",
                color = TitleText,
                fontSize = dimenSp(R.dimen.sp_24),
                fontWeight = FontWeight.Medium,
                letterSpacing = scaledSp(-0.6f),
                textAlign = TextAlign.Center,
                lineHeight = scaledSp(32),
            )
            Spacer(Modifier.height(scaledDp(45)))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.dp_36)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_24)),
            ) {
                // Stars turn a highlight color only when teen mode is on. The tip texts are the
                // same in both states.
                TeenTipRow(
                    "青少年模式开启后每日使用时长不可超过2小时。",
                    if (enabled) Color(0xFFF5C469) else BodyText,
                )
                TeenTipRow(
                    "开启青少年模式需要设置独立密码，如果忘记密码可通过申诉重置密码。",
                    if (enabled) Color(0xFFF5C469) else BodyText,
                )
                TeenTipRow(
                    "青少年模式下不可进行充值，使用功能已将限制，仅能游玩官方所规定的案件剧本。",
                    if (enabled) Color(0xFFF5C469) else BodyText,
                )
            }
        }
        // navigationBarsPadding keeps the button clear of the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PageBg)
                .navigationBarsPadding()
                .padding(top = dimensionResource(R.dimen.dp_24), bottom = dimensionResource(R.dimen.dp_24))
                .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        ) {
            // Colors invert with enabled: the on state gets a dark button with muted text, and the
            // off state a gold button with dark text. The click is disabled while isSubmitting is
            // true, so taps in that state send no ClickMainAction.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_48))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(if (enabled) Color(0xFF1E1E1E) else AccentGold)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = !isSubmitting,
                        onClick = onToggle,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    if (enabled) "关闭青少年模式" else "开启青少年模式",
                    color = if (enabled) Color(0xFF8B8783) else Color(0xFF0A0A0A),
                    fontSize = dimenSp(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium,
                    lineHeight = scaledSp(20),
                )
            }
        }
    }
}

// ──────────────────────── 数字键盘 ────────────────────────

/** 单个按键 */
@Composable
private fun TeenNumKey(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The caller's modifier supplies the width (the pad passes weight 1f), and the key fixes its
    // own 56dp height. Clip comes before background so the fill takes the rounded corners, and the
    // border is drawn on the same shape.
    Box(
        modifier = modifier
            .height(dimensionResource(R.dimen.dp_56))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(KeyBg)
            .border(
                dimensionResource(R.dimen.dp_1),
                KeyStroke,
                RoundedCornerShape(dimensionResource(R.dimen.dp_12)),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) { content() }
}

/** 数字键盘：1-9、空位、0、退格 */
@Composable
private fun TeenNumberPad(
    onKeyPress: (String) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier,
) {
    // Four rows of three keys. The empty string is a placeholder that becomes a blank weighted
    // Spacer, which keeps 0 in the middle column. "delete" is a marker routed to onDelete, and
    // every other string is passed to onKeyPress unchanged.
    val keys = listOf(
        listOf("1", "2", "3"),
        listOf("4", "5", "6"),
        listOf("7", "8", "9"),
        listOf("", "0", "delete"),
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
    ) {
        for (row in keys) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
            ) {
                // Every cell, including the blank one, has weight 1f, so the three cells of a row
                // get equal widths.
                for (key in row) {
                    when (key) {
                        "" -> Spacer(Modifier.weight(1f))
                        "delete" -> TeenNumKey(Modifier.weight(1f), onDelete) {
                            // The backspace glyph is only a label; the key reports through
                            // onDelete, not onKeyPress.
                            Text("⌫", color = TitleText, fontSize = dimenSp(R.dimen.sp_22))
                        }
                        else -> TeenNumKey(Modifier.weight(1f), { onKeyPress(key) }) {
                            Text(
                                key,
                                color = TitleText,
                                fontSize = dimenSp(R.dimen.sp_22),
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }
        }
    }
}

// ──────────────────────── 密码格 ────────────────────────

/** 四个密码格：已输入格显示圆点，当前格显示光标；出错时整体转红 */
@Composable
private fun TeenPasswordDots(length: Int, isError: Boolean) {
    // Error styling applies only to filled boxes; the cursor box keeps its gold border.
    val filledBorder = if (isError) DangerRed else AccentGold
    val filledBg = if (isError) BoxBg else KeyBg
    val dotColor = if (isError) Color(0xCCFF5C5C) else AccentGold
    Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16))) {
        // Always four boxes. Boxes below length are filled, the box at length holds the cursor,
        // and later ones are empty. For example, length 2 fills boxes 0 and 1, puts the cursor in
        // box 2 and leaves box 3 empty. Length 4 fills all four and shows no cursor, and length 0
        // shows only the cursor in box 0.
        for (index in 0 until 4) {
            val filled = index < length
            val isCurrent = index == length
            val borderColor = when {
                filled -> filledBorder
                isCurrent -> AccentGold
                else -> BoxStroke
            }
            // Filled boxes get a 2dp border only in the error state. The cursor box always has
            // 2dp, and other boxes have 1dp.
            val borderWidth = when {
                filled && isError -> dimensionResource(R.dimen.dp_2)
                isCurrent -> dimensionResource(R.dimen.dp_2)
                else -> dimensionResource(R.dimen.dp_1)
            }
            val boxBg = if (filled) filledBg else BoxBg
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_56))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(boxBg)
                    .border(borderWidth, borderColor, RoundedCornerShape(dimensionResource(R.dimen.dp_12))),
                contentAlignment = Alignment.Center,
            ) {
                if (filled) {
                    // On error the dot shrinks from 14dp to 10dp and uses a translucent red.
                    val dotSize = if (isError) dimensionResource(R.dimen.dp_10) else dimensionResource(R.dimen.dp_14)
                    Box(
                        modifier = Modifier
                            .size(dotSize)
                            .clip(CircleShape)
                            .background(dotColor)
                    )
                } else if (isCurrent) {
                    // Thin gold bar standing in for a text cursor.
                    Box(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.dp_2))
                            .height(dimensionResource(R.dimen.dp_20))
                            .background(AccentGold)
                    )
                }
            }
        }
    }
}

/** 两次密码不一致提示条 */
@Composable
private fun TeenMismatchTip() {
    // Pill-shaped red banner shown under the dots when the two entries differ.
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(Color(0xFF2A1618))
            .border(dimensionResource(R.dimen.dp_1), Color(0x66FF5C5C), CircleShape)
            .padding(horizontal = scaledDp(15), vertical = scaledDp(7)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(R.drawable.ic_realname_error_tip),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
            tint = DangerRed,
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
        Text(
            "两次输入的密码不一致，请重新输入",
            color = DangerRed,
            fontSize = dimenSp(R.dimen.sp_12),
            fontWeight = FontWeight.Medium,
            letterSpacing = scaledSp(0.3f),
            lineHeight = dimenSp(R.dimen.sp_16),
        )
    }
}

// ──────────────────────── 设置密码 ────────────────────────

/** 设置独立密码：第 1 步输入新密码，第 2 步再次确认 */
@Composable
private fun TeenSetPasswordContent(
    isConfirm: Boolean,
    uiState: PasswordSetupState,
    onBack: () -> Unit,
    onKeyPress: (String) -> Unit,
    onDelete: () -> Unit,
) {
    // This page does not scroll. The header, dots and tip sit at the top and the number pad at the
    // bottom.
    Column(modifier = Modifier.fillMaxSize()) {
        TeenTopBar("设置独立密码", onBack = onBack)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_24)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_24)))
            // The badge, title and hint all switch on isConfirm.
            TeenStepBadge(if (isConfirm) "第 2/2 步：再次确认密码" else "第 1/2 步：设置新密码")
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_20)))
            Text(
                if (isConfirm) "确认青少年模式密码" else "设置青少年模式密码",
                color = TitleText,
                fontSize = dimenSp(R.dimen.sp_24),
                fontWeight = FontWeight.Medium,
                letterSpacing = scaledSp(-0.6f),
                textAlign = TextAlign.Center,
                lineHeight = scaledSp(32),
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
            Text(
                if (isConfirm) "请再次输入密码" else "此密码用于开启或退出青少年模式，请勿与设备锁屏密码一致，防止未成年人破解",
                modifier = Modifier.width(scaledDp(280)),
                color = HintText,
                fontSize = dimenSp(R.dimen.sp_12),
                textAlign = TextAlign.Center,
                lineHeight = scaledSp(19.2f),
            )
            Spacer(Modifier.height(scaledDp(33)))
            // isMismatch both colors the dots red and adds the tip. The dots show however many
            // digits the current password holds.
            val isMismatch = uiState.isMismatch
            TeenPasswordDots(length = uiState.password.length, isError = isMismatch)
            if (isMismatch) {
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
                TeenMismatchTip()
            }
        }
        // Takes all leftover height, so the number pad sits at the bottom.
        Spacer(Modifier.weight(1f))
        // Arguments are passed by position, in TeenNumberPad's parameter order: key press, delete,
        // then modifier.
        TeenNumberPad(
            onKeyPress,
            onDelete,
            Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = dimensionResource(R.dimen.dp_16))
                .padding(bottom = dimensionResource(R.dimen.dp_8)),
        )
    }
}

// ──────────────────────── 关闭青少年模式 ────────────────────────

/** 关闭流程：隐藏输入框接收系统数字键盘输入，密码格只做展示 */
@Composable
private fun TeenCloseContent(
    uiState: PasswordSetupState,
    onBack: () -> Unit,
    onPasswordChange: (String) -> Unit,
    onPasswordComplete: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Remembered so the same requester stays attached to the hidden field across recompositions.
    val focusRequester = remember { FocusRequester() }
    Column(modifier = Modifier.fillMaxSize()) {
        TeenTopBar("关闭青少年模式", onBack = onBack)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_24)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(scaledDp(70)))
            Text(
                "输入青少年模式密码",
                color = TitleText,
                fontSize = dimenSp(R.dimen.sp_24),
                fontWeight = FontWeight.Medium,
                letterSpacing = scaledSp(-0.6f),
                textAlign = TextAlign.Center,
                lineHeight = scaledSp(32),
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
            Text(
                "请输入开启时设置的密码",
                color = Color(0xFF8E8E93),
                fontSize = dimenSp(R.dimen.sp_14),
                textAlign = TextAlign.Center,
                lineHeight = dimenSp(R.dimen.sp_22),
            )
            Spacer(Modifier.height(scaledDp(33)))
            // The invisible text field sits over the dots in the same centered Box. The dots draw
            // the state, while taps in that area land on the field and bring the keyboard back.
            Box(contentAlignment = Alignment.Center) {
                // isError is always false here; the close page has no mismatch styling.
                TeenPasswordDots(length = uiState.password.length, isError = false)
                // value is always uiState.password, so the field shows only what the view model
                // holds. The keyboard's Done action sends SubmitClose at any length, like the
                // confirm button.
                BasicTextField(
                    value = uiState.password,
                    onValueChange = { value ->
                        if (value.length <= 4 && value.all { it.isDigit() }) {
                            onPasswordChange(value)
                            // Submits only when the value has four digits and differs from
                            // uiState.password. The change is sent first, so the fourth digit
                            // reaches the view model before SubmitClose. Example: with password
                            // "123", the field becoming "1234" sends InputDigit("4") and then
                            // SubmitClose.
                            if (value.length == 4 && value != uiState.password) onPasswordComplete()
                        }
                    },
                    modifier = Modifier
                        .width(scaledDp(272))
                        .height(dimensionResource(R.dimen.dp_56))
                        .alpha(0f)
                        .focusRequester(focusRequester),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { onConfirm() }),
                )
            }
            // 进入时自动拉起键盘
            LaunchedEffect(Unit) {
                // requestFocus throws when the requester is not yet attached to a node, and
                // runCatching keeps that from crashing the page. Keyed on Unit, the effect runs
                // once each time the page enters composition.
                runCatching { focusRequester.requestFocus() }
            }
        }
        Spacer(Modifier.weight(1f))
        // Same bottom layout as the intro page's button area, kept above the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PageBg)
                .navigationBarsPadding()
                .padding(top = dimensionResource(R.dimen.dp_24), bottom = dimensionResource(R.dimen.dp_24))
                .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        ) {
            // Disabled while isSubmitting is true. Otherwise each tap sends SubmitClose whatever
            // the current password length.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_48))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(AccentGold)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = !uiState.isSubmitting,
                        onClick = onConfirm,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "确认关闭",
                    color = Color(0xFF0A0A0A),
                    fontSize = dimenSp(R.dimen.sp_14),
                    fontWeight = FontWeight.Medium,
                    lineHeight = scaledSp(20),
                )
            }
        }
    }
}


/**
 * Collects until the LaunchedEffect in TeenModeRoute is cancelled, handling each effect in the
 * order it was emitted.
 */
private suspend fun collectEffects(viewModel: TeenModeViewModel, tabStore: StateHolder) {
    viewModel.effect.collect { effect ->
        when (effect) {
            is PasswordEffect.ShowToast -> {
                // The message text comes from the view model as is.
                ToastUtil.show(effect.message)
            }

            // Enabled and Disabled differ only in the toast text. Both select the HOME tab in
            // StateHolder and then reset navigation to HomeDestination.
            PasswordEffect.Enabled -> {
                ToastUtil.show("青少年模式已开启")
                // The tab is chosen by the HOME entry's position in TopLevelDestination, so
                // reordering that enum changes the index written.
                val ordinal = TopLevelDestination.HOME.ordinal
                if (ordinal >= 0 && ordinal < TopLevelDestination.entries.size) {
                    tabStore.selectedIndex.value = ordinal
                }
                AppNavigator.resetTo(HomeDestination)
            }

            PasswordEffect.Disabled -> {
                ToastUtil.show("青少年模式已关闭")
                val ordinal = TopLevelDestination.HOME.ordinal
                if (ordinal >= 0 && ordinal < TopLevelDestination.entries.size) {
                    tabStore.selectedIndex.value = ordinal
                }
                AppNavigator.resetTo(HomeDestination)
            }

            // Only navigates up through AppNavigator. Unlike Enabled and Disabled, it sets no tab
            // and shows no toast.
            PasswordEffect.BackToIntro -> {
                AppNavigator.navigateUp()
            }
        }
    }
}

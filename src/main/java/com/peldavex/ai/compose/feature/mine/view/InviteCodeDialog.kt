/*
 * Shows a full-screen modal dialog where the user types an invite code, confirms it or jumps to
 * the invite help and their own code. InviteCodeDialog reads the invite_bind value from the
 * injected SystemConfigState and passes it with its own callbacks to InviteCodeContent.
 * InviteCodeContent lays out the card and delegates the text box to codeInputField. The dialog
 * does not hold the code text: the caller owns it and receives each edit through onCodeChange.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import app.resources.DimenIds
import com.peldavex.ai.compose.core.state.SystemConfigState
import dimens.dimenSp
import modifiers.roundedCorners
import org.koin.compose.koinInject
import units.toSpUnit

/**
 * The colour constants are private to this file and are used only by the composables below.
 */
private val scrimColor = Color(0xBF000000)

private val accentColor = Color(0xFF1B1B1B)

private val onAccentColor = Color(0xFFBF996F)

private val borderColor = Color(0xFF121212)

private val surfaceColor = Color(0x1AFFFFFF)

private val hintTextColor = Color(0xFF57534E)

private val placeholderColor = Color(0xFFA8A29E)

private val errorColor = Color(0xFF78716C)

private val secondaryTextColor = Color(0xFF44403C)

private val primaryTextColor = Color(0xFF0A0A0A)

private val shadowColor = Color(0x80BF996F)

@Composable
fun InviteCodeDialog(
    code: String,
    enabled: Boolean,
    onCodeChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onHowToInvite: () -> Unit,
    onMyInviteCode: () -> Unit,
) {
    // Each composition that hosts the dialog resolves the SystemConfigState instance from Koin.
    val configState = koinInject<SystemConfigState>()
    // collectAsState() without an initial value needs a StateFlow, so the dialog recomposes every
    // time inviteBind emits a new string.
    val inviteBind by configState.inviteBind.collectAsState()

    // Keying on Unit runs these requests once when the dialog enters composition, not on each
    // recomposition or keystroke.
    LaunchedEffect(Unit) {
        configState.refreshIfMissing("new_register")
        configState.refreshIfMissing("invite_bind")
    }

    // With usePlatformDefaultWidth = false the content can fill the whole window, so the scrim
    // inside InviteCodeContent covers the screen and catches taps around the card.
    Dialog(
        onDismissRequest = onDismiss,
        properties = androidx.compose.ui.window.DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false

        ),
    ) {

            // The arguments are positional and must keep InviteCodeContent's parameter order,
            // which puts onDismiss first. Swapping two lambdas of the same type would still
            // compile.
            InviteCodeContent( onDismiss,code, enabled, onCodeChange,  onConfirm,  inviteBind,  onHowToInvite, onMyInviteCode)


    }
}

/**
 * Draws a single-line text field whose value is owned by the caller, with a hint overlaid while
 * the field is empty.
 */
@Composable
private fun codeInputField(
    code: String,
    enabled: Boolean,
    onCodeChange: (String) -> Unit,
    onFieldClick: () -> Unit,
) {
    // The enabled flag applies only to this field. The confirm button below stays clickable either
    // way.
    BasicTextField(
        value = code,
        onValueChange = onCodeChange,
        textStyle =

                TextStyle(
                    color = Color.White,
                    fontSize = dimenSp(DimenIds.sp_14),
                    letterSpacing = 0.7f.toSpUnit()
                ),

        enabled = enabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = { onFieldClick() },
        ),
        cursorBrush = SolidColor(onAccentColor),
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.dp_48))
            .roundedCorners(DimenIds.dp_12)
            .background(borderColor)
            .border(
                width = dimensionResource(DimenIds.dp_1),
                color = surfaceColor,
                shape = RoundedCornerShape(dimensionResource(DimenIds.dp_12)),
            )
            .padding(horizontal = dimensionResource(DimenIds.dp_17)),
        decorationBox = { innerTextField ->
            Box(
                contentAlignment = Alignment.CenterStart,
            ) {
                // The hint shows only for an empty string. Typing one character removes it, and
                // clearing the text brings it back.
                if (code.isEmpty()) {
                    cUISpacer(4f)
                    // An explicit color argument to Text takes precedence over the colour inside
                    // the style, so the hint is drawn in onAccentColor.
                    Text(
                        text = "请输入邀请码",
                        style = DefaultText400_14_FFA1B0D4,
                        color = onAccentColor,
                    )
                }
                // innerTextField must be called on every path, including when the hint is shown,
                // or the editable text and cursor would not be drawn.
                innerTextField()
            }
        },
    )
}

/** 输入框里占位文字的样式：常规字重、14sp。 */
private val DefaultText400_14_FFA1B0D4 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, color = Color(0xFFA1B0D4))

/**
 * Makes a square spacer whose size parameter is read as dp, so 4f gives a 4.dp by 4.dp gap.
 */
@Composable
private fun cUISpacer(size: Float) {
    Spacer(modifier = Modifier.size(size.dp))
}

/**
 * 邀请码弹窗内容：标题、输入框、配置里的绑定说明（invite_bind 非空且非 "0" 时）、确定按钮，以及“如何邀请”“我的邀请码”“取消”。
 */
@Composable
private fun InviteCodeContent(
    onDismiss: () -> Unit,
    code: String,
    enabled: Boolean,
    onCodeChange: (String) -> Unit,
    onConfirm: () -> Unit,
    inviteBind: String,
    onHowToInvite: () -> Unit,
    onMyInviteCode: () -> Unit,
) {
    // This box is the scrim. A tap anywhere outside the card reaches this clickable and calls
    // onDismiss.
    Box(
        modifier = Modifier.fillMaxSize().background(scrimColor).clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        // The empty clickable with no indication absorbs taps on the card, so they never reach the
        // scrim's onDismiss. It also shows no ripple.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(DimenIds.dp_32))
                .roundedCorners(DimenIds.dp_16)
                .background(accentColor)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(dimensionResource(DimenIds.dp_20)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = "填写邀请码", color = Color.White, fontSize = dimenSp(DimenIds.sp_16), fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_16)))
            codeInputField(code, enabled, onCodeChange, onFieldClick = onConfirm)
            // The reward line is hidden for an empty string, for whitespace only and for "0". For
            // example, "100" shows it with 100 placed into the text.
            if (inviteBind.isNotBlank() && inviteBind != "0") {
                Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_8)))
                Text(text = "输入邀请码可获${inviteBind}金币", color = placeholderColor, fontSize = dimenSp(DimenIds.sp_12))
            }
            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_20)))
            // The shadow is applied before clipping and background so that it falls outside the
            // rounded button instead of being clipped away.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(DimenIds.dp_44))
                    .shadow(dimensionResource(DimenIds.dp_4), RoundedCornerShape(dimensionResource(DimenIds.dp_12)), spotColor = shadowColor)
                    .roundedCorners(DimenIds.dp_12)
                    .background(onAccentColor)
                    .clickable(onClick = onConfirm),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "确定", color = primaryTextColor, fontSize = dimenSp(DimenIds.sp_14), fontWeight = FontWeight.Medium)
            }
            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_12)))
            // There are three text links spaced 24dp apart. 取消 calls onDismiss, the same callback
            // used by the back press and by taps outside the card.
            Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_24))) {
                Text(text = "如何邀请", color = hintTextColor, fontSize = dimenSp(DimenIds.sp_12), modifier = Modifier.clickable(onClick = onHowToInvite))
                Text(text = "我的邀请码", color = errorColor, fontSize = dimenSp(DimenIds.sp_12), modifier = Modifier.clickable(onClick = onMyInviteCode))
                Text(text = "取消", color = secondaryTextColor, fontSize = dimenSp(DimenIds.sp_12), modifier = Modifier.clickable(onClick = onDismiss))
            }
        }
    }
}

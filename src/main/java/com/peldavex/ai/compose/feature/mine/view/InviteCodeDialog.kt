package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.background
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

/**
 * Stateless. The caller owns code and enabled and must feed onCodeChange back into code.
 */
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
    val configState = koinInject<SystemConfigState>()
    // Collected as state so the dialog recomposes when inviteBind emits, including after the
    // refresh below completes.
    val inviteBind by configState.inviteBind.collectAsState()

    // With the Unit key this runs once when the dialog enters composition and is not restarted on
    // recomposition, so each config key is requested at most once per showing.
    LaunchedEffect(Unit) {
        configState.refreshIfMissing("new_register")
        configState.refreshIfMissing("invite_bind")
    }

    // usePlatformDefaultWidth = false drops the platform dialog width, so the content sets its own
    // width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = androidx.compose.ui.window.DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false

        ),
    ) {

            // Arguments are passed by position, so their order must match the parameter order of
            // InviteCodeContent.
            InviteCodeContent( onDismiss,code, enabled, onCodeChange,  onConfirm,  inviteBind,  onHowToInvite, onMyInviteCode)


    }
}

@Composable
private fun codeInputField(
    code: String,
    enabled: Boolean,
    onCodeChange: (String) -> Unit,
    onFieldClick: () -> Unit,
) {
    // Padding comes last in the modifier chain, so the text is inset inside the border. When
    // enabled is false, editing is blocked.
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
                // The placeholder shows only while the code is empty and disappears on the first
                // typed character.
                if (code.isEmpty()) {
                    cUISpacer(4f)
                    Text(
                        text = "请输入邀请码",
                        style = DefaultText400_14_FFA1B0D4,
                        color = onAccentColor,
                    )
                }
                // BasicTextField requires innerTextField to be called exactly once. It is called
                // even when the field is empty so the cursor still shows beside the placeholder.
                innerTextField()
            }
        },
    )
}

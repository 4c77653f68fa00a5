/*
 * Shows the insufficient-coin dialog, driven by BalanceInsufficientStore. The host collects
 * dialogVisible and renders nothing while it is false. Once shown, the dialog asks the store to
 * refresh its plans, and its content draws a full-screen scrim with a card and coin art placed
 * over the card's top edge. Back, an outside click and a tap on the scrim all call
 * onDismissRequest, which the host routes to the store's dismiss. The recharge button may dismiss
 * first, depending on dismissOnRecharge, and then calls onGoRecharge.
 */
package com.peldavex.ai.compose.core.ui.component.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.R
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.peldavex.ai.http.model.BalanceInsufficientStore

private val ScrimColor = Color(0x80000000)

private val NearBlackColor = Color(0xFF0A0A0A)

private val DarkGrayColor = Color(0xFF1B1B1B)

private val GradientBrush = Brush.horizontalGradient(colors = listOf(Color(0xFFBA8555), Color(0xFFE6BE8A), Color(0xFFBA8555)))

/**
 * 金币不足弹窗。
 *
 * 关闭方式：点击弹窗外任意处或返回键（[onDismissRequest]）。
 */
@Composable
fun BalanceInsufficientDialog(
    onRechargeClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
) {
    // Keyed on Unit, so refreshPlans runs once each time the dialog enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        BalanceInsufficientStore.refreshPlans()
    }

    // usePlatformDefaultWidth = false lets the content fill the window, so the fillMaxSize scrim
    // inside InsufficientCoinContent covers the whole screen rather than a platform-sized dialog
    // box.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        InsufficientCoinContent(
            onRechargeClick = onRechargeClick,
            onDismissRequest = onDismissRequest,
        )
    }
}

/**
 * 根据 [BalanceInsufficientStore] 的显示状态放置 [BalanceInsufficientDialog]。
 */
@Composable
fun BalanceInsufficientDialogHost(
    onGoRecharge: () -> Unit,
    dismissOnRecharge: Boolean,
) {
    // The host recomposes whenever dialogVisible changes; returning early drops the Dialog from
    // composition, which is how it is hidden.
    val visible = BalanceInsufficientStore.dialogVisible.collectAsState().value
    if (!visible) return

    // Remembered so the same lambda is reused until dismissOnRecharge or onGoRecharge changes. The
    // store is dismissed before onGoRecharge runs; with dismissOnRecharge false, this code leaves
    // the store's visible state untouched.
    val onRechargeClick = remember(dismissOnRecharge, onGoRecharge) {
        {
            if (dismissOnRecharge) BalanceInsufficientStore.dismiss()
            onGoRecharge()
        }
    }
    BalanceInsufficientDialog(
        onRechargeClick = onRechargeClick,
        onDismissRequest = { BalanceInsufficientStore.dismiss() },
    )
}

/**
 * 金币不足弹窗的内容（the Kotlin form of the compiled `InsufficientCoinContent.java`, kind 0）：遮罩上一张卡片，
 * 金币插图压在卡片上沿，标题「金币余额不足」、说明与「立即充值」（[onRechargeClick]）；点遮罩调用 [onDismissRequest]。
 * 弹出时播放弹窗音效。
 */
@Composable
fun InsufficientCoinContent(onRechargeClick: () -> Unit, onDismissRequest: () -> Unit) {
    // Runs once per entry into composition, so recompositions do not replay the sound.
    LaunchedEffect(Unit) { playBalanceInsufficientDialogSound() }
    // A null indication suppresses the ripple on the scrim; any tap that reaches it dismisses.
    Box(
        Modifier
            .fillMaxSize()
            .background(ScrimColor)
            .clickable(remember { MutableInteractionSource() }, null, onClick = onDismissRequest),
        contentAlignment = Alignment.Center,
    ) {
        // TopCenter pins the image to the top of this box. The card is pushed down 103 dp, so the
        // 154.5 dp tall image overlaps it by 154.5 − 103 = 51.5 dp. That equals the card's inner
        // top padding, which keeps the title just below the art.
        Box(contentAlignment = Alignment.TopCenter) {
            Column(
                Modifier
                    .padding(top = 103.dp)
                    .width(288.dp)
                    .background(DarkGrayColor, RoundedCornerShape(12.dp))
                    .clickable(remember { MutableInteractionSource() }, null) { }
                    .padding(start = 12.dp, end = 12.dp, top = 51.5.dp, bottom = 17.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    "金币余额不足",
                    Modifier.fillMaxWidth(),
                    style = TextStyle(brush = GradientBrush, fontSize = 24.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
                )
                Text(
                    "当前剩余金币不足，请充值后继续",
                    Modifier.fillMaxWidth().padding(vertical = 20.dp),
                    style = TextStyle(brush = GradientBrush, fontSize = 12.sp, lineHeight = 16.sp, textAlign = TextAlign.Center),
                )
                // Clipping comes before background and clickable so the gradient and the press
                // ripple both follow the rounded corners.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(GradientBrush)
                        .clickable(onClick = onRechargeClick),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("立即充值", color = NearBlackColor, fontSize = 14.sp, lineHeight = 21.sp, fontWeight = FontWeight.Medium)
                }
            }
            // Declared after the Column, so it draws on top of the card.
            Image(painterResource(R.drawable.coin_insufficient_art), null, Modifier.width(198.dp).height(154.5.dp))
        }
    }
}

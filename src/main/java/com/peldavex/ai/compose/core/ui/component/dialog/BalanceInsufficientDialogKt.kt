package com.peldavex.ai.compose.core.ui.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
    // Keyed on Unit, so plans refresh once each time the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        BalanceInsufficientStore.refreshPlans()
    }

    // usePlatformDefaultWidth is off so the content sets its own width instead of the platform
    // dialog width.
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
    val visible = BalanceInsufficientStore.dialogVisible.collectAsState().value
    // Returning early removes the dialog from composition, so the refresh effect runs again the
    // next time it becomes visible.
    if (!visible) return

    val onRechargeClick = remember(dismissOnRecharge) {
        {
            // The store is dismissed before onGoRecharge runs.
            if (dismissOnRecharge) BalanceInsufficientStore.dismiss()
            onGoRecharge()
        }
    }
    BalanceInsufficientDialog(
        onRechargeClick = onRechargeClick,
        onDismissRequest = { BalanceInsufficientStore.dismiss() },
    )
}

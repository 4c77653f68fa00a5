package com.peldavex.ai.compose.feature.shop.view.component

import androidx.compose.runtime.Composable
import com.peldavex.ai.compose.feature.shop.model.PayChannel
import com.peldavex.ai.compose.feature.shop.model.PayTarget

/**
 * 选择支付方式的底部弹窗：加载中显示占位，加载失败显示重试，下单中确认按钮不可点。
 */
@Composable
fun PayChannelDialog(
    target: PayTarget,
    channels: List<PayChannel>,
    selectedChannel: PayChannel?,
    loading: Boolean,
    failed: Boolean,
    paying: Boolean,
    onSelect: (PayChannel) -> Unit,
    onRetry: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    PayMethodSheetContent(target, channels, selectedChannel, loading, !failed, paying, onSelect, onRetry, onConfirm, onDismiss)
}

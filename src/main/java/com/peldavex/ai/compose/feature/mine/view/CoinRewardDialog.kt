package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * 签到奖励弹窗：获得 [coins] 金币；非会员时多一个开通会员入口（[onOpenVip]）。
 */
@Composable
fun CoinRewardDialog(coins: Int, isMember: Boolean, onDismiss: () -> Unit, onOpenVip: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(Color(0xFF1C1B1A), RoundedCornerShape(16.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = "签到成功", color = Color.White)
            Text(text = "获得 $coins 金币", color = Color(0xFFD4A359))
            if (!isMember) {
                Text(text = "开通会员", color = Color(0xFFE5BF88), modifier = Modifier.clickable(onClick = onOpenVip))
            }
            Text(text = "我知道了", color = Color.White, modifier = Modifier.clickable(onClick = onDismiss))
        }
    }
}

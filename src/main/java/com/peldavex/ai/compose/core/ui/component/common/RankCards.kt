package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 段位卡片：等级名与等级（可点击）、各项战绩、段位徽章。背景渐变按等级（限定 1..10）分段取色
 * （RankCardKt.java 是它的编译形式）。
 */
@Composable
fun RankCard(data: LevelCardData, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    val colors = when (data.level.coerceIn(1, 10)) {
        in 1..3 -> listOf(Color(0xFF2A2F3A), Color(0xFF3D4656))
        in 4..6 -> listOf(Color(0xFF2B2A3F), Color(0xFF4A3F6B))
        in 7..9 -> listOf(Color(0xFF3A2D1F), Color(0xFF6B4E2A))
        else -> listOf(Color(0xFF3F1F24), Color(0xFF7A2E38))
    }
    Box(
        modifier = modifier
            .height(86.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Brush.horizontalGradient(colors))
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(
                text = data.formatLevel(),
                modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                data.stats.forEach { InfoRow(it.value, it.unit, it.label) }
            }
        }
        if (data.badgeResId != 0) {
            Image(
                painter = painterResource(data.badgeResId),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(36.dp)
            )
        }
    }
}

/** 一项战绩：数值和单位在上，名称在下。 */
@Composable
fun InfoRow(value: String, unit: String, label: String) {
    Column {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(value, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Text(unit, color = Color(0xFFA3A3A3), fontSize = 9.sp)
        }
        Text(label, color = Color(0xFFA3A3A3), fontSize = 9.sp)
    }
}

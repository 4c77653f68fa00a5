package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

/** 段位卡片的数据即 [LevelCardData]（徽章、等级、称号、数值）。 */
typealias RankCardData = LevelCardData

/** 段位卡片的一格数值即 [LevelStat]。 */
typealias RankStatData = LevelStat

/**
 * 段位卡片（同 RankCardKt.java 所画）：86dp 高的渐变圆角卡，左上等级称号，下面一行数值，右侧徽章。
 */
@Composable
fun RankCard(data: LevelCardData, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    Box(
        modifier = modifier
            .height(86.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Brush.horizontalGradient(listOf(Color(0xFF3B2A5C), Color(0xFF1E1E24)))),
    ) {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)) {
            // As RankCardKt.java: only the level title takes the tap, when the caller gives one.
            Text(
                text = data.formatLevel(), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
            )
            Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                data.stats.forEach { stat ->
                    Column {
                        Text(text = stat.value + stat.unit, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        Text(text = stat.label, color = Color.Gray, fontSize = 11.sp)
                    }
                }
            }
        }
        if (data.badgeResId != 0) {
            Image(
                painter = painterResource(data.badgeResId),
                contentDescription = data.formatLevel(),
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 14.dp).size(44.dp, 68.dp),
            )
        }
    }
}

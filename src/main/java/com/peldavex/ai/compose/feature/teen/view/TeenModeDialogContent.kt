package com.peldavex.ai.compose.feature.teen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import resources.R
import scaling.adaptiveSp
import sizing.fontSizeResource
import theme.scaledDp

/**
 * 青少年模式限制弹窗内容：图片、标题、说明和「明日再会」按钮，按钮调用 [onCountdownFinish]。
 */
@Composable
fun TeenModeDialogContent(widthDp: Dp, reason: TeenLimitReason, onCountdownFinish: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .width(widthDp)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(Color(0xFF131516))
            .padding(scaledDp(32)),
    ) {
        Image(
            painter = painterResource(R.drawable.teen_mode_on_img),
            contentDescription = null,
            modifier = Modifier.size(scaledDp(76)),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
        Text(
            text = reason.title,
            color = Color.White,
            fontSize = fontSizeResource(R.dimen.sp_20),
            lineHeight = adaptiveSp(28),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
        Text(
            text = reason.message,
            color = Color(0xFFC8C6CC),
            fontSize = fontSizeResource(R.dimen.sp_14),
            textAlign = TextAlign.Center,
            modifier = Modifier.width(scaledDp(285)),
        )
        Spacer(Modifier.height(scaledDp(32)))
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .height(scaledDp(45))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .background(Color(0xFFBF996F))
                .clickable(onClick = onCountdownFinish),
        ) {
            Text(
                text = "明日再会",
                color = Color(0xFF0A0A0A),
                fontSize = fontSizeResource(R.dimen.sp_14),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

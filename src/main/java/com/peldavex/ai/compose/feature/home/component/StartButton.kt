package com.peldavex.ai.compose.feature.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import resources.R
import typography.spResource

/** 首页底部的“开始”按钮：整行宽、渐变底的圆角按钮。 */
@Composable
fun StartButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_48))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_24)))
            .background(Brush.horizontalGradient(listOf(Color(0xFFC99B6D), Color(0xFFEFBD8D))))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = Color(0xFF1A1A1A),
            fontSize = spResource(R.dimen.sp_16),
            fontWeight = FontWeight.Bold,
        )
    }
}

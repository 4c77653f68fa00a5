package com.peldavex.ai.compose.feature.case_.start.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import typography.spResource
import res.R

/**
 * 开局初始化进度弹窗的内容（InitProgressDialogContent.java 所画的）：遮罩上是加载动画、每 2.6 秒轮换的提示文案、
 * "可返回至广场"的说明和"返回广场"按钮（点按调用 [onClick]）。
 */
@Composable
fun InitProgressDialogContent(onDismiss: () -> Unit, onClick: () -> Unit) {
    Box(Modifier.fillMaxSize().background(SCRIM_COLOR)) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = dimensionResource(R.dimen.dp_16)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.weight(1f))
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.case_story_play_create_loading))
            LottieAnimation(
                composition = composition,
                modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_160)),
                iterations = LottieConstants.IterateForever,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_20)))
            val textIndex = remember { mutableIntStateOf(0) }
            LaunchedEffect(Unit) { tickTextIndex(textIndex) }
            Box(
                modifier = Modifier.fillMaxWidth().heightIn(min = dimensionResource(R.dimen.dp_58)),
                contentAlignment = Alignment.Center,
            ) {
                AnimatedContent(
                    targetState = textIndex.intValue,
                    modifier = Modifier.fillMaxWidth(),
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    contentAlignment = Alignment.Center,
                    label = "initLoadingText",
                ) { index -> AnimatedTextContent(index) }
            }
            Spacer(Modifier.weight(1.6f))
            Text(
                text = "可返回至广场，案件可在后台生成，完成后可在主页【案宗】页面进入！",
                color = DARK_TEXT_COLOR,
                fontSize = spResource(R.dimen.sp_10),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_18)))
            val corner = dimensionResource(R.dimen.dp_12)
            val dashes = DashedLineDrawer(
                dimensionResource(R.dimen.dp_2), corner, dimensionResource(R.dimen.dp_1), Color(0x593C200A),
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_48))
                    .clip(RoundedCornerShape(corner))
                    .background(Brush.horizontalGradient(listOf(Color(0xFF9E7F5F), Color(0xFFB79169))))
                    .drawBehind(dashes)
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.fingerprint_icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                        tint = Color(0xFF8A1C14),
                    )
                    Text(
                        text = "返回广场",
                        color = Color(0xFF8A1C14),
                        fontSize = spResource(R.dimen.sp_16),
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Serif,
                    )
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_24)))
        }
    }
}

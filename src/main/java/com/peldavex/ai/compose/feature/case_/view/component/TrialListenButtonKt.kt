/*
 * Draws a 44dp circular control whose look depends on two flags, and every tap goes to onClick. If
 * either flag is set, one centred Box layers a gradient disc, two nested rings and a centre
 * marker. Otherwise it shows a drawable icon at the same 44dp size, so changing state never
 * changes the control's footprint.
 */
package com.peldavex.ai.compose.feature.case_.view.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.peldavex.ai.compose.core.ui.R

/**
 * Trial listen button: a play icon when idle, concentric rings otherwise.
 */
@Composable
fun TrialListenButton(
    isExpanded: Boolean,
    isSequenceMode: Boolean = false,
    onClick: () -> Unit
) {
    // For example, isExpanded=false with isSequenceMode=true still shows the rings, now with a
    // spinner in the centre. Only false/false falls through to the image.
    if (isExpanded || isSequenceMode) {
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_44))
                .clip(CircleShape)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF0B0B0D),
                            Color(0xFF18181C),
                            Color(0xFF1C1C20)
                        ),
                    )
                )
                .border(dimensionResource(R.dimen.dp_1), Color(0xFFBF996F).copy(alpha = 0.4f), CircleShape)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // Children of a Center-aligned Box stack on each other, so the 36dp and 24dp rings and
            // the centre marker are drawn concentrically inside the 44dp outer circle.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_36))
                    .border(dimensionResource(R.dimen.dp_1), Color(0xFF282830).copy(alpha = 0.6f), CircleShape)
            )
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_24))
                    .border(dimensionResource(R.dimen.dp_1), Color(0xFF282830).copy(alpha = 0.4f), CircleShape)
            )

            // isSequenceMode decides the centre even when isExpanded is also true.
            if (isSequenceMode) {
                // 加载中：中央显示进度圈
                CircularProgressIndicator(
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_14)),
                    color = Color(0xFFBF996F),
                    strokeWidth = dimensionResource(R.dimen.dp_2)
                )
            } else {
                // 默认状态：中央实心小圆点
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_6))
                        .background(Color(0xFFBF996F).copy(alpha = 0.8f), CircleShape)
                )
            }
        }
    } else {
        // contentDescription gives accessibility services a label, and ContentScale.Fit keeps the
        // drawable's aspect ratio inside the 44dp box.
        Image(
            painter = painterResource(R.drawable.bgm_play_button_icon),
            contentDescription = "试听",
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_44))
                .clickable { onClick() },
            contentScale = ContentScale.Fit
        )
    }
}
